/*
 * Binds an already inflated related-episodes view to its recycler list and title; there is no
 * inflate, so the caller provides the view. bind checks rvRelatedEpi, then tvTitle, and throws
 * naming the first one absent; the root must be a ConstraintLayout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class RelatedEpisodeBinding2 implements ViewBinding {
  private RelatedEpisodeBinding2(ConstraintLayout rootView, MarkReadRecyclerView episodes,
      TextView title) {
    this.rootView = rootView;
    this.episodes = episodes;
    this.title = title;
  }

  private final ConstraintLayout rootView;

  public final MarkReadRecyclerView episodes;

  public final TextView title;

  public static RelatedEpisodeBinding2 bind(View view) {
    int id;
    missingId: {
      id = R.id.rvRelatedEpi;
      // The list is typed as MarkReadRecyclerView, so a view of another class with this ID fails
      // the cast rather than the null check.
      MarkReadRecyclerView episodes = view.findViewById(id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RelatedEpisodeBinding2((ConstraintLayout) view, episodes, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
