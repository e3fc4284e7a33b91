/*
 * Binds the layout_pay_dialog layout, a FrameLayout root with a backgroundView child. bind looks
 * up backgroundView by id and throws a NullPointerException with its resource name if it is
 * absent; otherwise it builds the binding.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PayDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View backgroundView;

  public final FrameLayout layout;

  private PayDialogBinding(FrameLayout rootView, View backgroundView,
      FrameLayout layout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.layout = layout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PayDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PayDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      // layout is the root itself, not a looked-up child, so it cannot be missing, and layout and
      // getRoot() return the same object; a root that is not a FrameLayout fails this cast with
      // ClassCastException.
      FrameLayout layout = (FrameLayout) rootView;

      return new PayDialogBinding((FrameLayout) rootView, backgroundView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
