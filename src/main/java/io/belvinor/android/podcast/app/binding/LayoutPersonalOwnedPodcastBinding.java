/*
 * Wraps the layout_personal_owned_podcast view tree. inflate creates it, and bind collects the
 * icon ImageView, the MarkReadRecyclerView and the title TextView by id, throwing if one is
 * absent. The root ConstraintLayout is exposed twice: privately as rootView and publicly as
 * layout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class LayoutPersonalOwnedPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MarkReadRecyclerView rvList;

  @NonNull
  public final TextView tvOwnedPodcastTitle;

  private LayoutPersonalOwnedPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layout,
      @NonNull MarkReadRecyclerView rvList, @NonNull TextView tvOwnedPodcastTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.rvList = rvList;
    this.tvOwnedPodcastTitle = tvOwnedPodcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalOwnedPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_personal_owned_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalOwnedPodcastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // layout is the root itself, cast rather than looked up, so it can never be missing and the
      // same object is stored in both rootView and layout. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rvList;
      MarkReadRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvOwnedPodcastTitle;
      TextView tvOwnedPodcastTitle = rootView.findViewById(id);
      if (tvOwnedPodcastTitle == null) {
        break missingId;
      }

      return new LayoutPersonalOwnedPodcastBinding((ConstraintLayout) rootView, ivIcon, layout,
          rvList, tvOwnedPodcastTitle);
    }
    // Only reached by break; id names the first of the three looked-up views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
