/*
 * Holds typed references to the views of the vh_billboard_episode_item layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from that layout and hands it to bind. bind looks
 * up each child by id with findViewById and, only when all nine are found, stores them in a new
 * instance whose fields are fixed from then on. The first id that finds nothing is turned into its
 * resource name and thrown as a NullPointerException, so a layout that drops or renames a view
 * fails at bind time rather than later at use.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;
import io.belvinor.android.podcast.app.view.TrialView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class BillboardEpisodeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrierIvOrDesc;

  public final ImageView ivEpiState;

  public final ImageView ivEpisode;

  public final SliceTextView stvTitle;

  public final SliceTextView tvDescription;

  public final TextView tvPilot;

  public final TextView tvRank;

  public final TrialView tvTrial;

  public final PlayOrBuyView play;

  private BillboardEpisodeItemBinding(ConstraintLayout rootView,
      Barrier barrierIvOrDesc, ImageView ivEpiState,
      ImageView ivEpisode, SliceTextView stvTitle,
      SliceTextView tvDescription, TextView tvPilot, TextView tvRank,
      TrialView tvTrial, PlayOrBuyView play) {
    this.rootView = rootView;
    this.barrierIvOrDesc = barrierIvOrDesc;
    this.ivEpiState = ivEpiState;
    this.ivEpisode = ivEpisode;
    this.stvTitle = stvTitle;
    this.tvDescription = tvDescription;
    this.tvPilot = tvPilot;
    this.tvRank = tvRank;
    this.tvTrial = tvTrial;
    this.play = play;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false still lets the parent supply layout params, and the view is
   * then added only when attachToParent is true; in that case parent must not be null, since
   * addView is called on it.
   */
  public static BillboardEpisodeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_billboard_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets each failed lookup jump straight past the constructor to the error
   * path while id still holds the id that failed. Checks run in field order, so if both ivEpiState
   * and tvRank are missing the message names ivEpiState.
   */
  public static BillboardEpisodeItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barrierIvOrDesc;
      Barrier barrierIvOrDesc = (Barrier) rootView.findViewById(id);
      if (barrierIvOrDesc == null) {
        break missingId;
      }

      id = R.id.ivEpiState;
      ImageView ivEpiState = (ImageView) rootView.findViewById(id);
      if (ivEpiState == null) {
        break missingId;
      }

      id = R.id.ivEpisode;
      ImageView ivEpisode = (ImageView) rootView.findViewById(id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView stvTitle = (SliceTextView) rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      SliceTextView tvDescription = (SliceTextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView tvPilot = (TextView) rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTrial;
      TrialView tvTrial = (TrialView) rootView.findViewById(id);
      if (tvTrial == null) {
        break missingId;
      }

      // The play field is looked up under the id vPlay, so a missing play view is reported with
      // that name.
      id = R.id.vPlay;
      PlayOrBuyView play = (PlayOrBuyView) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a
      // ConstraintLayout.
      return new BillboardEpisodeItemBinding((ConstraintLayout) rootView, barrierIvOrDesc, ivEpiState,
          ivEpisode, stvTitle, tvDescription, tvPilot, tvRank, tvTrial, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
