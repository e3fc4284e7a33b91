/*
 * Binds the view_holder_presupposition layout, whose root is itself a single TextView. No child
 * lookups are needed: bind checks for null and casts the root.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ViewHolderPresuppositionBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * This is the same object as rootView.
   */
  public final TextView textView;

  private ViewHolderPresuppositionBinding(final TextView rootView, final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ViewHolderPresuppositionBinding bind(final View rootView) {
    // The check is explicit because no findViewById call runs here that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView textView = (TextView) rootView;
    return new ViewHolderPresuppositionBinding((TextView) rootView, textView);
  }

  public static ViewHolderPresuppositionBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_holder_presupposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
