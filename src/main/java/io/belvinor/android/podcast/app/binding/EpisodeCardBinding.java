/*
 * Gives typed access to an image and three text views inside a card layout with a ConstraintLayout
 * root. There is no inflate method here, so callers inflate the layout themselves and pass its
 * root to bind. bind resolves each view by id and throws on the first one that is absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class EpisodeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEpisode;

  /**
   * The same object as rootView, exposed under its own field.
   */
  @NonNull
  public final ConstraintLayout layRoot;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  private EpisodeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEpisode,
      @NonNull ConstraintLayout layRoot, @NonNull TextView tvCommentCount,
      @NonNull TextView tvPlayCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEpisode = ivEpisode;
    this.layRoot = layRoot;
    this.tvCommentCount = tvCommentCount;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivEpisode;
      ImageView ivEpisode = rootView.findViewById(id);
      if (ivEpisode == null) {
        break missingId;
      }

      // No lookup: the root itself is cast. A root that is not a ConstraintLayout throws
      // ClassCastException here, after ivEpisode is found but before the text views are checked.
      ConstraintLayout layRoot = (ConstraintLayout) rootView;

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EpisodeCardBinding((ConstraintLayout) rootView, ivEpisode, layRoot, tvCommentCount,
          tvPlayCount, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
