/*
 * Holds the views of the layout_episode_more_bsd layout. inflate builds the tree and hands its
 * root to bind, which looks up eight required children by id in a set order. It stops at the first
 * one for which findViewById returns null. Otherwise it wraps the root ConstraintLayout and all
 * eight in one holder with final fields, so callers reach each child without repeated lookups.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutEpisodeMoreBsdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final ImageView ivPodcastArrow;

  @NonNull
  public final LinearLayout llActionWrapper;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvPodcast;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final View vTopShadow;

  private LayoutEpisodeMoreBsdBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivPodcast, @NonNull ImageView ivPodcastArrow,
      @NonNull LinearLayout llActionWrapper, @NonNull TextView tvEpisode,
      @NonNull TextView tvPodcast, @NonNull View vTopBg, @NonNull View vTopShadow) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPodcast = ivPodcast;
    this.ivPodcastArrow = ivPodcastArrow;
    this.llActionWrapper = llActionWrapper;
    this.tvEpisode = tvEpisode;
    this.tvPodcast = tvPodcast;
    this.vTopBg = vTopBg;
    this.vTopShadow = vTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpisodeMoreBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while returning
    // the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.layout_episode_more_bsd, parent, false);
    // A true flag with a null parent would throw here, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so each id may sit at any depth. A
   * null result for any of the eight ends the lookup.
   */
  @NonNull
  public static LayoutEpisodeMoreBsdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Example: if divider is present but ivPodcast is missing, control breaks with id set to the
      // ivPodcast id, and the later six lookups never run.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPodcast;
      ImageView ivPodcast = rootView.findViewById(id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.ivPodcastArrow;
      ImageView ivPodcastArrow = rootView.findViewById(id);
      if (ivPodcastArrow == null) {
        break missingId;
      }

      id = R.id.llActionWrapper;
      LinearLayout llActionWrapper = rootView.findViewById(id);
      if (llActionWrapper == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      TextView tvEpisode = rootView.findViewById(id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tvPodcast;
      TextView tvPodcast = rootView.findViewById(id);
      if (tvPodcast == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = rootView.findViewById(id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.vTopShadow;
      View vTopShadow = rootView.findViewById(id);
      if (vTopShadow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here.
      return new LayoutEpisodeMoreBsdBinding((ConstraintLayout) rootView, divider, ivPodcast,
          ivPodcastArrow, llActionWrapper, tvEpisode, tvPodcast, vTopBg, vTopShadow);
    }
    // Builds a message naming the missing view and throws NullPointerException instead of
    // returning a partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
