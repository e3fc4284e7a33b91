/*
 * Wraps the view_holder_discover_banners layout, whose root is a FrameLayout, with no child
 * references: inflate builds the tree and bind only checks and casts the root.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class DiscoverBannersBinding implements ViewBinding {
  private final FrameLayout rootView;

  private DiscoverBannersBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DiscoverBannersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_discover_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the sibling bindings, a null root is rejected up front with a NullPointerException
   * whose message is rootView; a root that is not a FrameLayout fails the cast.
   */
  public static DiscoverBannersBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiscoverBannersBinding((FrameLayout) rootView);
  }
}
