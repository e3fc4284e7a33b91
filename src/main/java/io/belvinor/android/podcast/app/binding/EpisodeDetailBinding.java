/*
 * Wraps a view tree the caller has already inflated. bind looks up twenty-two views by id under
 * the given root, in a fixed order, and builds the binding only when every one of them is found.
 * The view with id layComment is not stored as a View: it is passed to CommentCountBinding.bind,
 * so that field holds a nested binding. The first id that finds nothing is turned into its
 * resource name and thrown in a NullPointerException. The root passed in has to be a
 * ConstraintLayout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;
import io.belvinor.android.podcast.app.view.TrialView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class EpisodeDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierStartOfCtrlLocked;

  @NonNull
  public final ImageView ivAddTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEpiState;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPilotLogo;

  @NonNull
  public final ImageView ivShare;

  /**
   * A nested binding built from the view with id layComment, so that view's own children are
   * reached through this object rather than through this root.
   */
  @NonNull
  public final CommentCountBinding layComment;

  @NonNull
  public final LinearLayout layOpt;

  @NonNull
  public final LottieAnimationView ltPick;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPilot;

  @NonNull
  public final SliceTextView tvPodcast;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TrialView tvTrial;

  @NonNull
  public final PlayOrBuyView vPlay;

  /**
   * The parameter order differs from the field order: tvFollow comes last, after vPlay. Any new
   * parameter must be placed to match the argument list in bind, or views of the same type such as
   * TextView would silently land in the wrong fields.
   */
  private EpisodeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStartOfCtrlLocked, @NonNull ImageView ivAddTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivEpiState, @NonNull ImageView ivEpisode,
      @NonNull ImageView ivLocked, @NonNull ImageView ivMore, @NonNull ImageView ivPilotLogo,
      @NonNull ImageView ivShare, @NonNull CommentCountBinding layComment,
      @NonNull LinearLayout layOpt, @NonNull LottieAnimationView ltPick, @NonNull Space space,
      @NonNull TextView tvBuy, @NonNull TextView tvIntroduction, @NonNull TextView tvPilot,
      @NonNull SliceTextView tvPodcast, @NonNull TextView tvSubscribe, @NonNull TextView tvTitle,
      @NonNull TrialView tvTrial, @NonNull PlayOrBuyView vPlay,
      @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.barrierStartOfCtrlLocked = barrierStartOfCtrlLocked;
    this.ivAddTop = ivAddTop;
    this.ivBack = ivBack;
    this.ivEpiState = ivEpiState;
    this.ivEpisode = ivEpisode;
    this.ivLocked = ivLocked;
    this.ivMore = ivMore;
    this.ivPilotLogo = ivPilotLogo;
    this.ivShare = ivShare;
    this.layComment = layComment;
    this.layOpt = layOpt;
    this.ltPick = ltPick;
    this.space = space;
    this.tvBuy = tvBuy;
    this.tvFollow = tvFollow;
    this.tvIntroduction = tvIntroduction;
    this.tvPilot = tvPilot;
    this.tvPodcast = tvPodcast;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.tvTrial = tvTrial;
    this.vPlay = vPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrierStartOfCtrlLocked;
      Barrier barrierStartOfCtrlLocked = rootView.findViewById(id);
      if (barrierStartOfCtrlLocked == null) {
        break missingId;
      }

      id = R.id.ivAddTop;
      ImageView ivAddTop = rootView.findViewById(id);
      if (ivAddTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEpiState;
      ImageView ivEpiState = rootView.findViewById(id);
      if (ivEpiState == null) {
        break missingId;
      }

      id = R.id.ivEpisode;
      ImageView ivEpisode = rootView.findViewById(id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      ImageView ivLocked = rootView.findViewById(id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPilotLogo;
      ImageView ivPilotLogo = rootView.findViewById(id);
      if (ivPilotLogo == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // Only the presence of the layComment view is checked here. Its inner views are resolved by
      // CommentCountBinding.bind, which runs before the remaining lookups, so any exception it
      // throws comes out of this method before layOpt is checked.
      id = R.id.layComment;
      View layComment = rootView.findViewById(id);
      if (layComment == null) {
        break missingId;
      }
      CommentCountBinding binding_layComment = CommentCountBinding.bind(layComment);

      id = R.id.layOpt;
      LinearLayout layOpt = rootView.findViewById(id);
      if (layOpt == null) {
        break missingId;
      }

      id = R.id.ltPick;
      LottieAnimationView ltPick = rootView.findViewById(id);
      if (ltPick == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView tvPilot = rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      id = R.id.tvPodcast;
      SliceTextView tvPodcast = rootView.findViewById(id);
      if (tvPodcast == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // tvFollow is looked up between tvSubscribe and tvTitle, but it is handed to the constructor
      // last.
      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrial;
      TrialView tvTrial = rootView.findViewById(id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.vPlay;
      PlayOrBuyView vPlay = rootView.findViewById(id);
      if (vPlay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view exception, because every lookup has
      // already passed at this point.
      return new EpisodeDetailBinding((ConstraintLayout) rootView, barrierStartOfCtrlLocked,
          ivAddTop, ivBack, ivEpiState, ivEpisode, ivLocked, ivMore, ivPilotLogo, ivShare,
          binding_layComment, layOpt, ltPick, space, tvBuy, tvIntroduction, tvPilot, tvPodcast,
          tvSubscribe, tvTitle, tvTrial, vPlay,
          tvFollow);
    }
    // This line is reached only through a break, so id holds the id that just failed.
    // getResourceName turns that number into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
