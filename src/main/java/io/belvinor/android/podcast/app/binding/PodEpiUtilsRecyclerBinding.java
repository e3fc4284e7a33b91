/*
 * Binds a FrameLayout root that holds a nested episode search bar and a MarkReadRecyclerView. bind
 * finds the layPodEpiUtils container and wraps it with EpisodeSearchBarBinding.bind, then finds
 * the recyclerView; an absent ID throws with its name.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class PodEpiUtilsRecyclerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EpisodeSearchBarBinding podEpiUtils;

  public final MarkReadRecyclerView recyclerView;

  private PodEpiUtilsRecyclerBinding(final FrameLayout rootView,
      final EpisodeSearchBarBinding podEpiUtils, final MarkReadRecyclerView recyclerView) {
    this.rootView = rootView;
    this.podEpiUtils = podEpiUtils;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PodEpiUtilsRecyclerBinding bind(final View rootView) {
    // Holds the raw container so its null check happens before the nested binding is created.
    View view;
    int id;
    missingId: {
      id = R.id.layPodEpiUtils;
      view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      // This runs before the recyclerView lookup, so anything this call throws ends bind first.
      EpisodeSearchBarBinding podEpiUtils = EpisodeSearchBarBinding.bind(view);

      id = R.id.recyclerView;
      MarkReadRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PodEpiUtilsRecyclerBinding((FrameLayout) rootView, podEpiUtils, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
