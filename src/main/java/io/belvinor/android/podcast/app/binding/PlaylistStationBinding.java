/*
 * Inflates or binds a layout with a background image, a Lottie animation view and an included
 * sub-layout, keeping the sub-layout as its own EpisodeNormalHolderBinding. inflate hands the new
 * root to bind, which checks the three ids in order and throws a NullPointerException naming the
 * first one that finds no view.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

public final class PlaylistStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LottieAnimationView signal;

  /**
   * Holds the binding built for the included sub-layout, not the sub-layout's root view itself.
   */
  @NonNull
  public final EpisodeNormalHolderBinding episodeNormalStyle;

  private PlaylistStationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull LottieAnimationView signal,
      @NonNull EpisodeNormalHolderBinding episodeNormalStyle) {
    this.rootView = rootView;
    this.background = background;
    this.signal = signal;
    this.episodeNormalStyle = episodeNormalStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, if any, only supplies layout params. Attaching is done
    // below by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_playlist_vh_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The view under ltSignal must be a LottieAnimationView or a subclass; any other class
      // throws ClassCastException here, not the missing-view exception.
      id = R.id.ltSignal;
      LottieAnimationView signal = rootView.findViewById(id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.view_holder_episode_normal_style;
      View episodeNormalStyle = rootView.findViewById(id);
      if (episodeNormalStyle == null) {
        break missingId;
      }
      // Only the wrapper is kept; the raw view found above is not stored in a field.
      EpisodeNormalHolderBinding binding_episodeNormalStyle = EpisodeNormalHolderBinding.bind(episodeNormalStyle);

      return new PlaylistStationBinding((ConstraintLayout) rootView, background, signal,
          binding_episodeNormalStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
