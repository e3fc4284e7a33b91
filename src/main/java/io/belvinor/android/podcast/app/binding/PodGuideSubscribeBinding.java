/*
 * Collects typed references to the eight child views of the podcast subscribe guide item, under a
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind looks the
 * children up one after another and stops at the first absent id, throwing a NullPointerException
 * with that resource name. Only when all eight are found does it call the private constructor, so
 * a holder never exists with a partial set of views.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PodGuideSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared first, but the constructor takes it as its last argument; fields are assigned by
   * name, not by position.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final LinearLayout notInterestedLayout;

  @NonNull
  public final TextView listenCountText;

  @NonNull
  public final TextView notInterestedText;

  @NonNull
  public final TextView podcastText;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows bind's lookup order and ends with backgroundView. Five parameters
   * share the TextView type, so a call that passed views in declaration order would mix them up
   * without a compile error.
   */
  private PodGuideSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView podcastImage,
      @NonNull LinearLayout notInterestedLayout, @NonNull TextView listenCountText,
      @NonNull TextView notInterestedText, @NonNull TextView podcastText,
      @NonNull TextView subscribeText, @NonNull TextView titleText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.podcastImage = podcastImage;
    this.notInterestedLayout = notInterestedLayout;
    this.listenCountText = listenCountText;
    this.notInterestedText = notInterestedText;
    this.podcastText = podcastText;
    this.subscribeText = subscribeText;
    this.titleText = titleText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodGuideSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_podcast_guide_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodGuideSubscribeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it still holds the id that
    // failed. For example, with only tvTitle missing, the first six lookups succeed and the
    // message names tvTitle.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.ivPodcast;
      ImageView podcastImage = rootView.findViewById(id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.layNotInterested;
      LinearLayout notInterestedLayout = rootView.findViewById(id);
      if (notInterestedLayout == null) {
        break missingId;
      }

      id = R.id.tvListenCount;
      TextView listenCountText = rootView.findViewById(id);
      if (listenCountText == null) {
        break missingId;
      }

      id = R.id.tvNotInterested;
      TextView notInterestedText = rootView.findViewById(id);
      if (notInterestedText == null) {
        break missingId;
      }

      id = R.id.tvPodcast;
      TextView podcastText = rootView.findViewById(id);
      if (podcastText == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vBackground;
      // Typed as plain View, so any view class with this id is accepted.
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      return new PodGuideSubscribeBinding((ConstraintLayout) rootView, podcastImage,
          notInterestedLayout, listenCountText, notInterestedText, podcastText, subscribeText,
          titleText, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
