/*
 * Binds a layout of nine child views: a Barrier, a plain background View, four image views, the
 * layActionBar ConstraintLayout and two text views. bind is the only factory here; it takes an
 * already inflated view and looks up each id in a fixed order. It builds the binding only when all
 * nine are found, and otherwise throws a NullPointerException naming the first missing id. The
 * root must be a RelativeLayout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PodcastPinedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout helper that takes its position from the views it references and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so any view class under bgActionBar is accepted.
   */
  @NonNull
  public final View bgActionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView podcastPined;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView subscribePined;

  @NonNull
  public final TextView titlePined;

  private PodcastPinedBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull View bgActionBar, @NonNull ImageView back, @NonNull ImageView more,
      @NonNull ImageView podcastPined, @NonNull ImageView share,
      @NonNull ConstraintLayout actionBar, @NonNull TextView subscribePined,
      @NonNull TextView titlePined) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgActionBar = bgActionBar;
    this.back = back;
    this.more = more;
    this.podcastPined = podcastPined;
    this.share = share;
    this.actionBar = actionBar;
    this.subscribePined = subscribePined;
    this.titlePined = titlePined;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastPinedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgActionBar;
      // Unlike the other lookups this one has no cast, so absence is the only way it can fail.
      View bgActionBar = rootView.findViewById(id);
      if (bgActionBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView more = (ImageView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.ivPodcastPined;
      ImageView podcastPined = (ImageView) rootView.findViewById(id);
      if (podcastPined == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      ConstraintLayout actionBar = (ConstraintLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tvSubscribePined;
      TextView subscribePined = (TextView) rootView.findViewById(id);
      if (subscribePined == null) {
        break missingId;
      }

      id = R.id.tvTitlePined;
      TextView titlePined = (TextView) rootView.findViewById(id);
      if (titlePined == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's RelativeLayout top element.
      return new PodcastPinedBinding((RelativeLayout) rootView, barrier, bgActionBar, back, more,
          podcastPined, share, actionBar, subscribePined, titlePined);
    }
    // For example, if every view through ivShare is found but layActionBar is missing, id holds
    // R.id.layActionBar here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
