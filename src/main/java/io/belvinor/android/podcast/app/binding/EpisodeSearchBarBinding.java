/*
 * Wraps an existing ConstraintLayout holding three text views: an episode count, a search field
 * and a sort toggle. bind resolves them by id in that order and keeps the last tried id, so the
 * exception can name the first one missing.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class EpisodeSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEpiCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvToggleSort;

  private EpisodeSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEpiCount, @NonNull TextView tvSearch, @NonNull TextView tvToggleSort) {
    this.rootView = rootView;
    this.tvEpiCount = tvEpiCount;
    this.tvSearch = tvSearch;
    this.tvToggleSort = tvToggleSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeSearchBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Each lookup searches the whole subtree under rootView, so the views need not be direct
    // children. If an id repeats, the first match wins.
    missingId: {
      id = R.id.tvEpiCount;
      TextView tvEpiCount = rootView.findViewById(id);
      if (tvEpiCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvToggleSort;
      TextView tvToggleSort = rootView.findViewById(id);
      if (tvToggleSort == null) {
        break missingId;
      }

      // The cast runs after all three lookups; a root of another type throws ClassCastException.
      return new EpisodeSearchBarBinding((ConstraintLayout) rootView, tvEpiCount, tvSearch,
          tvToggleSort);
    }
    // Reached only through a break. With tvSearch absent, for example, the message ends in
    // :id/tvSearch and tvToggleSort is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
