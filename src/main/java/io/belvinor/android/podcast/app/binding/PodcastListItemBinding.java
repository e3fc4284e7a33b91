/*
 * Binds an item layout made of a SliceTextView title, a description text and a nested
 * MarkReadRecyclerView. It has no inflate method, so a caller passes an already inflated view to
 * bind. bind checks rvPodcast, stvTitle and tvDesc in that order and throws a NullPointerException
 * naming the first one not found.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class PodcastListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom RecyclerView subclass; a view under rvPodcast of another class makes the cast in bind
   * fail with ClassCastException.
   */
  @NonNull
  public final MarkReadRecyclerView podcastList;

  /**
   * Text view from the app's own widget package, looked up under stvTitle.
   */
  @NonNull
  public final SliceTextView title;

  @NonNull
  public final TextView desc;

  private PodcastListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarkReadRecyclerView podcastList, @NonNull SliceTextView title,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.podcastList = podcastList;
    this.title = title;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.rvPodcast;
      MarkReadRecyclerView podcastList = (MarkReadRecyclerView) rootView.findViewById(id);
      if (podcastList == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView title = (SliceTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the view handed to bind to be the layout's
      // top element, not a parent that merely contains it.
      return new PodcastListItemBinding((ConstraintLayout) rootView, podcastList, title, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
