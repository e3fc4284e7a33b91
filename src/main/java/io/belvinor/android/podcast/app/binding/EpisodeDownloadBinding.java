/*
 * Gives typed access to seventeen required views in a layout with a ConstraintLayout root. They
 * are a Space, a ProgressView, three ImageViews, two SliceTextViews, eight TextViews, a TrialView
 * and a plain View. The caller supplies the already inflated root. bind looks every view up by id,
 * then passes them all to the private constructor in the same order. An instance can therefore
 * only be made from a root in which all seventeen ids exist with the expected types, and each
 * field keeps that view for the life of the holder.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.view.TrialView;
import io.belvinor.android.podcast.widget.ProgressView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class EpisodeDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing; the field exposes it so its bounds or visibility can be read or
   * changed.
   */
  @NonNull
  public final Space cacheArea;

  @NonNull
  public final ProgressView cacheProgress;

  @NonNull
  public final ImageView ivCacheState;

  @NonNull
  public final ImageView ivEpiState;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final SliceTextView stvTitle;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * Declared as SliceTextView, like stvTitle, so the lookup in bind throws ClassCastException if a
   * plain TextView carries this id.
   */
  @NonNull
  public final SliceTextView tvDescription;

  @NonNull
  public final TextView tvDivider2;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoAddition;

  @NonNull
  public final TextView tvInfoDivider;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPilot;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TrialView tvTrial;

  /**
   * Typed as a plain View, so whatever view class carries vStartPack is accepted.
   */
  @NonNull
  public final View vStartPack;

  /**
   * Parameters arrive in the alphabetical id order that bind uses. Keep both lists aligned when
   * adding a view: many parameters share the TextView type, so a swap would still compile.
   */
  private EpisodeDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull Space cacheArea,
      @NonNull ProgressView cacheProgress, @NonNull ImageView ivCacheState,
      @NonNull ImageView ivEpiState, @NonNull ImageView ivEpisode,
      @NonNull SliceTextView stvTitle, @NonNull TextView tvCommentCount,
      @NonNull SliceTextView tvDescription, @NonNull TextView tvDivider2, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoAddition, @NonNull TextView tvInfoDivider, @NonNull TextView tvLabel,
      @NonNull TextView tvPilot, @NonNull TextView tvPlayCount, @NonNull TrialView tvTrial,
      @NonNull View vStartPack) {
    this.rootView = rootView;
    this.cacheArea = cacheArea;
    this.cacheProgress = cacheProgress;
    this.ivCacheState = ivCacheState;
    this.ivEpiState = ivEpiState;
    this.ivEpisode = ivEpisode;
    this.stvTitle = stvTitle;
    this.tvCommentCount = tvCommentCount;
    this.tvDescription = tvDescription;
    this.tvDivider2 = tvDivider2;
    this.tvInfo = tvInfo;
    this.tvInfoAddition = tvInfoAddition;
    this.tvInfoDivider = tvInfoDivider;
    this.tvLabel = tvLabel;
    this.tvPilot = tvPilot;
    this.tvPlayCount = tvPlayCount;
    this.tvTrial = tvTrial;
    this.vStartPack = vStartPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Seventeen lookups run in alphabetical id order. When several views are missing, the message
    // names the alphabetically first; with tvInfo and tvTrial both absent, it reports tvInfo.
    // findViewById's generic result is cast to each local's type, so a view of the wrong class
    // under an id throws ClassCastException rather than reaching the throw below.
    missingId: {
      id = R.id.cacheArea;
      Space cacheArea = rootView.findViewById(id);
      if (cacheArea == null) {
        break missingId;
      }

      id = R.id.cacheProgress;
      ProgressView cacheProgress = rootView.findViewById(id);
      if (cacheProgress == null) {
        break missingId;
      }

      id = R.id.ivCacheState;
      ImageView ivCacheState = rootView.findViewById(id);
      if (ivCacheState == null) {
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

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SliceTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDivider2;
      TextView tvDivider2 = rootView.findViewById(id);
      if (tvDivider2 == null) {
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

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView tvPilot = rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvTrial;
      TrialView tvTrial = rootView.findViewById(id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.vStartPack;
      View vStartPack = rootView.findViewById(id);
      if (vStartPack == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is only reported once
      // all seventeen children were found.
      return new EpisodeDownloadBinding((ConstraintLayout) rootView, cacheArea, cacheProgress,
          ivCacheState, ivEpiState, ivEpisode, stvTitle, tvCommentCount, tvDescription, tvDivider2,
          tvInfo, tvInfoAddition, tvInfoDivider, tvLabel, tvPilot, tvPlayCount, tvTrial,
          vStartPack);
    }
    // The resolved name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
