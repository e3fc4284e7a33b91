/*
 * Wraps an already inflated subscribe layout with twenty-two child views. They are a Barrier, a
 * Guideline and a Space, a background view, a LottieAnimationView, a nested ConstraintLayout,
 * image views and text views. Only bind is provided, so the caller supplies the root. bind looks
 * up each child by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it; otherwise it builds the binding with the root cast to
 * ConstraintLayout. Several fields are named differently from their ids, so match the id when
 * editing the layout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

public final class PodcastSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and Guideline are ConstraintLayout helpers that draw nothing, yet both must be
   * present for bind to succeed.
   */
  @NonNull
  public final Barrier avatarBarrier;

  /**
   * Found under R.id.bgPush and typed as a plain View, so any view class with that id satisfies
   * the lookup.
   */
  @NonNull
  public final View pushBackground;

  /**
   * Found under R.id.guideLineActionBarBottom.
   */
  @NonNull
  public final Guideline actionBarBottomGuideline;

  @NonNull
  public final ImageView ivAuthor1;

  @NonNull
  public final ImageView ivAuthor2;

  @NonNull
  public final ImageView ivAuthor3;

  @NonNull
  public final ImageView ivPayBadge;

  @NonNull
  public final ImageView ivPilotLogo;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final ImageView ivSubscribe;

  /**
   * Found under R.id.laySubscribe. findViewById searches the whole tree, so this nested
   * ConstraintLayout may sit at any depth below the root.
   */
  @NonNull
  public final ConstraintLayout subscribeLayout;

  /**
   * Found under R.id.ltPush.
   */
  @NonNull
  public final LottieAnimationView pushAnimation;

  /**
   * Found under R.id.space.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvAuthorship;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPilot;

  @NonNull
  public final TextView tvPrivateState;

  @NonNull
  public final TextView tvRecommendSubscribeTip;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final TextView tvSubscribeTitle;

  @NonNull
  public final TextView tvTitle;

  private PodcastSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier avatarBarrier, @NonNull View pushBackground,
      @NonNull Guideline actionBarBottomGuideline, @NonNull ImageView ivAuthor1,
      @NonNull ImageView ivAuthor2, @NonNull ImageView ivAuthor3, @NonNull ImageView ivPayBadge,
      @NonNull ImageView ivPilotLogo, @NonNull ImageView ivPodcast, @NonNull ImageView ivSubscribe,
      @NonNull ConstraintLayout subscribeLayout, @NonNull LottieAnimationView pushAnimation,
      @NonNull Space spacer, @NonNull TextView tvAuthorship, @NonNull TextView tvDescription,
      @NonNull TextView tvPilot, @NonNull TextView tvPrivateState,
      @NonNull TextView tvRecommendSubscribeTip, @NonNull TextView tvSubscribe,
      @NonNull TextView tvSubscribeCount, @NonNull TextView tvSubscribeTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarBarrier = avatarBarrier;
    this.pushBackground = pushBackground;
    this.actionBarBottomGuideline = actionBarBottomGuideline;
    this.ivAuthor1 = ivAuthor1;
    this.ivAuthor2 = ivAuthor2;
    this.ivAuthor3 = ivAuthor3;
    this.ivPayBadge = ivPayBadge;
    this.ivPilotLogo = ivPilotLogo;
    this.ivPodcast = ivPodcast;
    this.ivSubscribe = ivSubscribe;
    this.subscribeLayout = subscribeLayout;
    this.pushAnimation = pushAnimation;
    this.spacer = spacer;
    this.tvAuthorship = tvAuthorship;
    this.tvDescription = tvDescription;
    this.tvPilot = tvPilot;
    this.tvPrivateState = tvPrivateState;
    this.tvRecommendSubscribeTip = tvRecommendSubscribeTip;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvSubscribeTitle = tvSubscribeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastSubscribeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id left on the failed lookup. For example, if ltPush is
    // absent the message names R.id.ltPush, and the ten lookups after it (spacer and the nine text
    // views) never run.
    missingId: {
      id = R.id.avatarBarrier;
      Barrier avatarBarrier = rootView.findViewById(id);
      if (avatarBarrier == null) {
        break missingId;
      }

      id = R.id.bgPush;
      // Only presence is checked here, because the target type is View.
      View pushBackground = rootView.findViewById(id);
      if (pushBackground == null) {
        break missingId;
      }

      id = R.id.guideLineActionBarBottom;
      Guideline actionBarBottomGuideline = rootView.findViewById(id);
      if (actionBarBottomGuideline == null) {
        break missingId;
      }

      id = R.id.ivAuthor1;
      ImageView ivAuthor1 = rootView.findViewById(id);
      if (ivAuthor1 == null) {
        break missingId;
      }

      id = R.id.ivAuthor2;
      ImageView ivAuthor2 = rootView.findViewById(id);
      if (ivAuthor2 == null) {
        break missingId;
      }

      id = R.id.ivAuthor3;
      ImageView ivAuthor3 = rootView.findViewById(id);
      if (ivAuthor3 == null) {
        break missingId;
      }

      id = R.id.ivPayBadge;
      ImageView ivPayBadge = rootView.findViewById(id);
      if (ivPayBadge == null) {
        break missingId;
      }

      id = R.id.ivPilotLogo;
      ImageView ivPilotLogo = rootView.findViewById(id);
      if (ivPilotLogo == null) {
        break missingId;
      }

      id = R.id.ivPodcast;
      ImageView ivPodcast = rootView.findViewById(id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.ivSubscribe;
      ImageView ivSubscribe = rootView.findViewById(id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.laySubscribe;
      // The assignment target is ConstraintLayout, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout subscribeLayout = rootView.findViewById(id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.ltPush;
      LottieAnimationView pushAnimation = rootView.findViewById(id);
      if (pushAnimation == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvAuthorship;
      TextView tvAuthorship = rootView.findViewById(id);
      if (tvAuthorship == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView tvPilot = rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      id = R.id.tvPrivateState;
      TextView tvPrivateState = rootView.findViewById(id);
      if (tvPrivateState == null) {
        break missingId;
      }

      id = R.id.tvRecommendSubscribeTip;
      TextView tvRecommendSubscribeTip = rootView.findViewById(id);
      if (tvRecommendSubscribeTip == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvSubscribeCount;
      TextView tvSubscribeCount = rootView.findViewById(id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      id = R.id.tvSubscribeTitle;
      TextView tvSubscribeTitle = rootView.findViewById(id);
      if (tvSubscribeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; it is a different view from subscribeLayout,
      // which was found inside it.
      return new PodcastSubscribeBinding((ConstraintLayout) rootView, avatarBarrier,
          pushBackground, actionBarBottomGuideline, ivAuthor1, ivAuthor2, ivAuthor3, ivPayBadge,
          ivPilotLogo, ivPodcast, ivSubscribe, subscribeLayout, pushAnimation, spacer, tvAuthorship,
          tvDescription, tvPilot, tvPrivateState, tvRecommendSubscribeTip, tvSubscribe,
          tvSubscribeCount, tvSubscribeTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
