package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;
import io.belvinor.android.podcast.app.view.TrialView;
import io.belvinor.android.widget.slicetext.SliceTextView;

/**
 * Typed references to the views of view_holder_episode_download_layout. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class ViewHolderEpisodeDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final TrialView tvTrial;

  @NonNull
  public final TextView tvPilot;

  @NonNull
  public final SliceTextView stvTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoDivider;

  @NonNull
  public final TextView tvInfoAddition;

  @NonNull
  public final SliceTextView tvDescription;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView ivEpiState;

  @NonNull
  public final TextView tvDivider1;

  @NonNull
  public final TextView tvDivider2;

  private ViewHolderEpisodeDownloadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEpisode, @NonNull TrialView tvTrial, @NonNull TextView tvPilot, @NonNull SliceTextView stvTitle, @NonNull TextView tvInfo, @NonNull TextView tvInfoDivider, @NonNull TextView tvInfoAddition, @NonNull SliceTextView tvDescription, @NonNull TextView tvPlayCount, @NonNull TextView tvCommentCount, @NonNull TextView tvLabel, @NonNull ImageView ivEpiState, @NonNull TextView tvDivider1, @NonNull TextView tvDivider2) {
    this.rootView = rootView;
    this.ivEpisode = ivEpisode;
    this.tvTrial = tvTrial;
    this.tvPilot = tvPilot;
    this.stvTitle = stvTitle;
    this.tvInfo = tvInfo;
    this.tvInfoDivider = tvInfoDivider;
    this.tvInfoAddition = tvInfoAddition;
    this.tvDescription = tvDescription;
    this.tvPlayCount = tvPlayCount;
    this.tvCommentCount = tvCommentCount;
    this.tvLabel = tvLabel;
    this.ivEpiState = ivEpiState;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEpisodeDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEpisodeDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_episode_download_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEpisodeDownloadLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivEpisode;
      ImageView ivEpisode = rootView.findViewById(id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.tvTrial;
      TrialView tvTrial = rootView.findViewById(id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView tvPilot = rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoDivider;
      TextView tvInfoDivider = rootView.findViewById(id);
      if (tvInfoDivider == null) {
        break missingId;
      }

      id = R.id.tvInfoAddition;
      TextView tvInfoAddition = rootView.findViewById(id);
      if (tvInfoAddition == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SliceTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.ivEpiState;
      ImageView ivEpiState = rootView.findViewById(id);
      if (ivEpiState == null) {
        break missingId;
      }

      id = R.id.tvDivider1;
      TextView tvDivider1 = rootView.findViewById(id);
      if (tvDivider1 == null) {
        break missingId;
      }

      id = R.id.tvDivider2;
      TextView tvDivider2 = rootView.findViewById(id);
      if (tvDivider2 == null) {
        break missingId;
      }

      return new ViewHolderEpisodeDownloadLayoutBinding((ConstraintLayout) rootView, ivEpisode, tvTrial, tvPilot, stvTitle, tvInfo, tvInfoDivider, tvInfoAddition, tvDescription, tvPlayCount, tvCommentCount, tvLabel, ivEpiState, tvDivider1, tvDivider2);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
