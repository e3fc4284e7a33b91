/*
 * Binds a layout whose root view is a LottieAnimationView, with nothing below it to look up. The
 * one-argument inflate delegates with no parent and no attaching; the three-argument form inflates
 * detached, optionally adds to parent, and bind wraps the root after a null check.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.podcast.utils.R;

public final class RvLayoutLoadingLottieBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private RvLayoutLoadingLottieBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLayoutLoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout params from a parent, so the caller
    // sets them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLayoutLoadingLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.utils_rv_layout_loading_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvLayoutLoadingLottieBinding.bind(root);
  }

  @NonNull
  public static RvLayoutLoadingLottieBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new RvLayoutLoadingLottieBinding((LottieAnimationView) rootView);
  }
}
