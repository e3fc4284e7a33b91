/*
 * Collects the child views of one layout into final fields so callers reach them without repeated
 * lookups. Instances come only from the static bind method. It takes a root that is already
 * inflated, looks up each required child by id in a fixed order and hands them all to the private
 * constructor. The first id that finds no view stops the lookups and becomes a
 * NullPointerException naming that resource, so a built instance holds no null field. There is no
 * inflate method here, so whoever creates the root must inflate it first.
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

public final class EpisodeItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space cacheArea;

  @NonNull
  public final ProgressView cacheProgress;

  /**
   * Bound from the id ivCacheState. Many fields drop the prefix of their id, so when changing a
   * field, find its id in bind rather than guessing it from the field name.
   */
  @NonNull
  public final ImageView cacheState;

  @NonNull
  public final ImageView epiState;

  @NonNull
  public final ImageView episode;

  @NonNull
  public final SliceTextView title;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final SliceTextView description;

  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoAddition;

  @NonNull
  public final TextView infoDivider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView pilot;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TrialView trial;

  /**
   * Typed as plain View, so the lookup under vStartPack accepts any view class there.
   */
  @NonNull
  public final View startPack;

  /**
   * Private so that every instance passes through bind, which has checked each argument for null
   * before calling it.
   */
  private EpisodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space cacheArea,
      @NonNull ProgressView cacheProgress, @NonNull ImageView cacheState,
      @NonNull ImageView epiState, @NonNull ImageView episode, @NonNull SliceTextView title,
      @NonNull TextView commentCount, @NonNull SliceTextView description,
      @NonNull TextView divider1, @NonNull TextView divider2, @NonNull TextView info,
      @NonNull TextView infoAddition, @NonNull TextView infoDivider, @NonNull TextView label,
      @NonNull TextView pilot, @NonNull TextView playCount, @NonNull TrialView trial,
      @NonNull View startPack) {
    this.rootView = rootView;
    this.cacheArea = cacheArea;
    this.cacheProgress = cacheProgress;
    this.cacheState = cacheState;
    this.epiState = epiState;
    this.episode = episode;
    this.title = title;
    this.commentCount = commentCount;
    this.description = description;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.info = info;
    this.infoAddition = infoAddition;
    this.infoDivider = infoDivider;
    this.label = label;
    this.pilot = pilot;
    this.playCount = playCount;
    this.trial = trial;
    this.startPack = startPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup assigns the generic result of findViewById to a typed local. A view of the wrong
   * class under an id therefore fails with ClassCastException at that step, not with the
   * missing-view exception. The root itself must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before looking it up, which is what lets a break leave the failing
    // id behind. Example: with tvInfo absent, the lookups from cacheArea through tvDivider2
    // succeed, id then holds tvInfo, the null check breaks, and the message names tvInfo; later
    // ids are never checked.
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
      ImageView cacheState = rootView.findViewById(id);
      if (cacheState == null) {
        break missingId;
      }

      id = R.id.ivEpiState;
      ImageView epiState = rootView.findViewById(id);
      if (epiState == null) {
        break missingId;
      }

      id = R.id.ivEpisode;
      ImageView episode = rootView.findViewById(id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SliceTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvDivider1;
      TextView divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tvDivider2;
      TextView divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tvInfoAddition;
      TextView infoAddition = rootView.findViewById(id);
      if (infoAddition == null) {
        break missingId;
      }

      id = R.id.tvInfoDivider;
      TextView infoDivider = rootView.findViewById(id);
      if (infoDivider == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView pilot = rootView.findViewById(id);
      if (pilot == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView playCount = rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.tvTrial;
      TrialView trial = rootView.findViewById(id);
      if (trial == null) {
        break missingId;
      }

      id = R.id.vStartPack;
      View startPack = rootView.findViewById(id);
      if (startPack == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every argument is a real view.
      return new EpisodeItemBinding((ConstraintLayout) rootView, cacheArea, cacheProgress,
          cacheState, epiState, episode, title, commentCount, description, divider1, divider2, info,
          infoAddition, infoDivider, label, pilot, playCount, trial, startPack);
    }
    // getResourceName gives the id in its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
