/*
 * Binds the fragment container layout, whose root is a RelativeLayout holding a content frame and
 * a play bar frame. Both inflate overloads funnel into bind, and the one-argument form inflates
 * without a parent. bind finds the two frames in order and throws a NullPointerException naming
 * the first absent id, so with both missing the message names frameLayout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class FragmentContainerBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout playBarLayout;

  /**
   * Not a separate view: bind fills it with the same object as the root.
   */
  @NonNull
  public final RelativeLayout wrapperLayout;

  private FragmentContainerBinding2(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout playBarLayout,
      @NonNull RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.playBarLayout = playBarLayout;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment_container_rl_with_bottom_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding2 bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.layPlayBar;
      FrameLayout playBarLayout = rootView.findViewById(id);
      if (playBarLayout == null) {
        break missingId;
      }

      // The layout's root doubles as the wrapper, so no lookup is needed; a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout wrapperLayout = (RelativeLayout) rootView;

      return new FragmentContainerBinding2((RelativeLayout) rootView, contentFrame, playBarLayout,
          wrapperLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
