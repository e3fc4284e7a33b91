/*
 * Gives callers direct references to the views of the comment episode header layout, whose root is
 * a ConstraintLayout, so they do not search the tree again. Instances come only from bind. inflate
 * calls bind right after inflating the layout, and a caller can also call bind on a root it
 * inflated itself. bind checks each child in turn and gives up at the first one it cannot find, so
 * any object it returns has a non-null reference in every field.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;
import io.belvinor.android.podcast.app.view.TrialView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class CommentEpisodeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierIvOrDesc;

  @NonNull
  public final ImageView ivEpiState;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final SliceTextView stvTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoAddition;

  @NonNull
  public final TextView tvInfoDivider;

  @NonNull
  public final TextView tvPilot;

  @NonNull
  public final TextView tvSortToggle;

  @NonNull
  public final TrialView tvTrial;

  @NonNull
  public final PlayOrBuyView vPlay;

  private CommentEpisodeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIvOrDesc, @NonNull ImageView ivEpiState,
      @NonNull ImageView ivEpisode, @NonNull SliceTextView stvTitle, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoAddition, @NonNull TextView tvInfoDivider,
      @NonNull TextView tvPilot, @NonNull TextView tvSortToggle, @NonNull TrialView tvTrial,
      @NonNull PlayOrBuyView vPlay) {
    this.rootView = rootView;
    this.barrierIvOrDesc = barrierIvOrDesc;
    this.ivEpiState = ivEpiState;
    this.ivEpisode = ivEpisode;
    this.stvTitle = stvTitle;
    this.tvInfo = tvInfo;
    this.tvInfoAddition = tvInfoAddition;
    this.tvInfoDivider = tvInfoDivider;
    this.tvPilot = tvPilot;
    this.tvSortToggle = tvSortToggle;
    this.tvTrial = tvTrial;
    this.vPlay = vPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, but it still uses the parent to
    // resolve the root's layout params. Attaching then happens by hand below.
    View root = inflater.inflate(R.layout.view_holder_comment_episode_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentEpisodeHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, and the message below can name it.
    int id;
    // Lookups run in alphabetical order of the id names, and the first null breaks out. If both
    // tvInfo and vPlay were absent, only tvInfo would be reported.
    missingId: {
      id = R.id.barrierIvOrDesc;
      Barrier barrierIvOrDesc = rootView.findViewById(id);
      if (barrierIvOrDesc == null) {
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

      id = R.id.tvInfoAddition;
      TextView tvInfoAddition = rootView.findViewById(id);
      if (tvInfoAddition == null) {
        break missingId;
      }

      id = R.id.tvInfoDivider;
      TextView tvInfoDivider = rootView.findViewById(id);
      if (tvInfoDivider == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView tvPilot = rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      id = R.id.tvSortToggle;
      TextView tvSortToggle = rootView.findViewById(id);
      if (tvSortToggle == null) {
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

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view error.
      return new CommentEpisodeHeaderBinding((ConstraintLayout) rootView, barrierIvOrDesc,
          ivEpiState, ivEpisode, stvTitle, tvInfo, tvInfoAddition, tvInfoDivider, tvPilot,
          tvSortToggle, tvTrial, vPlay);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/tvPilot and points at the exact child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
