/*
 * Binds an already inflated episode grid view to typed fields for its recycler, title and
 * description; there is no inflate method, so the caller supplies the view. bind looks up each
 * child by ID and throws on the first one missing.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class EpisodeGridBinding implements ViewBinding {
  private EpisodeGridBinding(ConstraintLayout rootView, MarkReadRecyclerView episodeGrid,
      SliceTextView title, TextView desc) {
    this.rootView = rootView;
    this.episodeGrid = episodeGrid;
    this.title = title;
    this.desc = desc;
  }

  private final ConstraintLayout rootView;

  public final MarkReadRecyclerView episodeGrid;

  public final SliceTextView title;

  public final TextView desc;

  public static EpisodeGridBinding bind(View view) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id names
    // exactly that view; with rvEpisodeGrid missing, title and desc are never searched.
    missingId: {
      id = R.id.rvEpisodeGrid;
      MarkReadRecyclerView episodeGrid = view.findViewById(id);
      if (episodeGrid == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = view.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException even when all three children exist.
      return new EpisodeGridBinding((ConstraintLayout) view, episodeGrid, title, desc);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
