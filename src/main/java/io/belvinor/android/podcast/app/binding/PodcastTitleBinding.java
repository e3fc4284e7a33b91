/*
 * Binds an existing podcast title bar, a ConstraintLayout root with a constraint Barrier, back,
 * share and episode icons, a SliceTextView title and three text actions for buy, subscribe and
 * follow. Only bind is offered, so the caller supplies the root view. bind resolves the eight
 * children in order, including the Barrier, which is looked up by id like any other view, and
 * throws for the first absent id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class PodcastTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view; it is held so callers can reach it like the other
   * children.
   */
  @NonNull
  public final Barrier barrierOpt;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleEpisode;

  @NonNull
  public final SliceTextView tvPodcastTitle;

  @NonNull
  public final TextView tvTitleBuy;

  @NonNull
  public final TextView tvTitleFollow;

  @NonNull
  public final TextView tvTitleSubscribe;

  /**
   * tvTitleSubscribe comes before tvTitleFollow in this list, while the fields declare them the
   * other way round. The assignments go by name, but the call in bind must keep this positional
   * order.
   */
  private PodcastTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierOpt,
      @NonNull ImageView ivShare, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleEpisode, @NonNull SliceTextView tvPodcastTitle,
      @NonNull TextView tvTitleBuy, @NonNull TextView tvTitleSubscribe,
      @NonNull TextView tvTitleFollow) {
    this.rootView = rootView;
    this.barrierOpt = barrierOpt;
    this.ivShare = ivShare;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleEpisode = ivTitleEpisode;
    this.tvPodcastTitle = tvPodcastTitle;
    this.tvTitleBuy = tvTitleBuy;
    this.tvTitleFollow = tvTitleFollow;
    this.tvTitleSubscribe = tvTitleSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The Barrier is searched first; if it is absent, none of the later icons or texts are
      // looked up.
      id = R.id.barrierOpt;
      Barrier barrierOpt = rootView.findViewById(id);
      if (barrierOpt == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ivTitleEpisode;
      ImageView ivTitleEpisode = rootView.findViewById(id);
      if (ivTitleEpisode == null) {
        break missingId;
      }

      id = R.id.tvPodcastTitle;
      // The lookup is typed as SliceTextView, so a different view class under this id fails with
      // ClassCastException when assigned.
      SliceTextView tvPodcastTitle = rootView.findViewById(id);
      if (tvPodcastTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBuy;
      TextView tvTitleBuy = rootView.findViewById(id);
      if (tvTitleBuy == null) {
        break missingId;
      }

      // Subscribe is searched before follow, so if both are absent the error names
      // tvTitleSubscribe.
      id = R.id.tvTitleSubscribe;
      TextView tvTitleSubscribe = rootView.findViewById(id);
      if (tvTitleSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitleFollow;
      TextView tvTitleFollow = rootView.findViewById(id);
      if (tvTitleFollow == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with subscribe before follow; the root must be a
      // ConstraintLayout.
      return new PodcastTitleBinding((ConstraintLayout) rootView, barrierOpt, ivShare, ivTitleBack,
          ivTitleEpisode, tvPodcastTitle, tvTitleBuy, tvTitleSubscribe,
          tvTitleFollow);
    }
    // getResourceName turns the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
