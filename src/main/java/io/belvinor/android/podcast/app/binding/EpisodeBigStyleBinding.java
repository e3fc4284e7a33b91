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
import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;

/**
 * Typed references to the views of view_holder_episode_big_style. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class EpisodeBigStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayOrBuyView vPlay;

  @NonNull
  public final EpisodeDownloadBinding viewHolderEpisodeCore;

  @NonNull
  public final LottieAnimationView ltCollect;

  @NonNull
  public final CommentCountBinding layComment;

  @NonNull
  public final ImageView ivAddFirst;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivBuy;

  private EpisodeBigStyleBinding(@NonNull ConstraintLayout rootView, @NonNull PlayOrBuyView vPlay, @NonNull EpisodeDownloadBinding viewHolderEpisodeCore, @NonNull LottieAnimationView ltCollect, @NonNull CommentCountBinding layComment, @NonNull ImageView ivAddFirst, @NonNull ImageView ivShare, @NonNull ImageView ivMore, @NonNull ImageView ivBuy) {
    this.rootView = rootView;
    this.vPlay = vPlay;
    this.viewHolderEpisodeCore = viewHolderEpisodeCore;
    this.ltCollect = ltCollect;
    this.layComment = layComment;
    this.ivAddFirst = ivAddFirst;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.ivBuy = ivBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeBigStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeBigStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_episode_big_style, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeBigStyleBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.vPlay;
      PlayOrBuyView vPlay = rootView.findViewById(id);
      if (vPlay == null) {
        break missingId;
      }

      id = R.id.view_holder_episode_core;
      View viewHolderEpisodeCore = rootView.findViewById(id);
      if (viewHolderEpisodeCore == null) {
        break missingId;
      }
      EpisodeDownloadBinding binding_viewHolderEpisodeCore = EpisodeDownloadBinding.bind(viewHolderEpisodeCore);

      id = R.id.ltCollect;
      LottieAnimationView ltCollect = rootView.findViewById(id);
      if (ltCollect == null) {
        break missingId;
      }

      id = R.id.layComment;
      View layComment = rootView.findViewById(id);
      if (layComment == null) {
        break missingId;
      }
      CommentCountBinding binding_layComment = CommentCountBinding.bind(layComment);

      id = R.id.ivAddFirst;
      ImageView ivAddFirst = rootView.findViewById(id);
      if (ivAddFirst == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      ImageView ivBuy = rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      return new EpisodeBigStyleBinding((ConstraintLayout) rootView, vPlay, binding_viewHolderEpisodeCore, ltCollect, binding_layComment, ivAddFirst, ivShare, ivMore, ivBuy);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
