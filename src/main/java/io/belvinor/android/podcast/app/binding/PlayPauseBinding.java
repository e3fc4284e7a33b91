/*
 * Gives typed access to a FrameLayout whose children are a play/pause image, a Lottie buffering
 * animation and a ProgressView. There is only bind and no inflate, so the caller must already hold
 * a view tree that contains these ids.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.podcast.widget.ProgressView;

import androidx.viewbinding.ViewBinding;

public final class PlayPauseBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivPlayPause;

  public final LottieAnimationView ltBuffering;

  public final ProgressView progressPlay;

  private PlayPauseBinding(FrameLayout rootView, ImageView ivPlayPause,
      LottieAnimationView ltBuffering, ProgressView progressPlay) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.ltBuffering = ltBuffering;
    this.progressPlay = progressPlay;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Views are searched in the order ivPlayPause, ltBuffering, progressPlay. The first one not
   * found stops the search, its id is turned into a resource name, and a NullPointerException
   * carrying that name is thrown instead of returning a binding.
   */
  public static PlayPauseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivPlayPause;
      ImageView ivPlayPause = (ImageView) rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ltBuffering;
      LottieAnimationView ltBuffering = (LottieAnimationView) rootView.findViewById(id);
      if (ltBuffering == null) {
        break missingId;
      }

      id = R.id.progressPlay;
      ProgressView progressPlay = (ProgressView) rootView.findViewById(id);
      if (progressPlay == null) {
        break missingId;
      }

      return new PlayPauseBinding((FrameLayout) rootView, ivPlayPause, ltBuffering, progressPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
