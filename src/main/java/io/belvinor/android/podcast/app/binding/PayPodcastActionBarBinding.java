package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * Typed references to the views of include_pay_podcast_action_bar. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class PayPodcastActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgActionBar;

  @NonNull
  public final ConstraintLayout layActionBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPodcastPined;

  @NonNull
  public final TextView tvTitlePined;

  @NonNull
  public final TextView tvSubscribePined;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  private PayPodcastActionBarBinding(@NonNull RelativeLayout rootView, @NonNull View bgActionBar, @NonNull ConstraintLayout layActionBar, @NonNull ImageView ivBack, @NonNull ImageView ivPodcastPined, @NonNull TextView tvTitlePined, @NonNull TextView tvSubscribePined, @NonNull ImageView ivShare, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.bgActionBar = bgActionBar;
    this.layActionBar = layActionBar;
    this.ivBack = ivBack;
    this.ivPodcastPined = ivPodcastPined;
    this.tvTitlePined = tvTitlePined;
    this.tvSubscribePined = tvSubscribePined;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPodcastActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPodcastActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pay_podcast_action_bar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPodcastActionBarBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bgActionBar;
      View bgActionBar = rootView.findViewById(id);
      if (bgActionBar == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      ConstraintLayout layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPodcastPined;
      ImageView ivPodcastPined = rootView.findViewById(id);
      if (ivPodcastPined == null) {
        break missingId;
      }

      id = R.id.tvTitlePined;
      TextView tvTitlePined = rootView.findViewById(id);
      if (tvTitlePined == null) {
        break missingId;
      }

      id = R.id.tvSubscribePined;
      TextView tvSubscribePined = rootView.findViewById(id);
      if (tvSubscribePined == null) {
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

      return new PayPodcastActionBarBinding((RelativeLayout) rootView, bgActionBar, layActionBar, ivBack, ivPodcastPined, tvTitlePined, tvSubscribePined, ivShare, ivMore);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
