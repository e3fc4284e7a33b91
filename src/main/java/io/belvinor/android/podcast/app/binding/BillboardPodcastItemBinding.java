/*
 * Gives typed access to the billboard podcast item layout: an anchor view, a podcast image, a rank
 * text, a SliceTextView title and a nested AnchorsBinding for the anchors sub-layout. inflate
 * creates the tree from the layout resource and hands its root to bind. bind checks five ids in
 * order and stops at the first one absent. The nested binding is built from its found sub-layout
 * partway through that sequence, so its own lookups run before the title and rank are searched.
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

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class BillboardPodcastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final AnchorsBinding layAnchors;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final SliceTextView stvTitle;

  /**
   * The parameter order differs from the field order. bind's return passes arguments by position,
   * so any change to this list must be matched there.
   */
  private BillboardPodcastItemBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull ImageView ivPodcast, @NonNull AnchorsBinding layAnchors,
      @NonNull SliceTextView stvTitle, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.ivPodcast = ivPodcast;
    this.layAnchors = layAnchors;
    this.stvTitle = stvTitle;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillboardPodcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_billboard_podcast_item, parent, false);
    // Adding to parent happens only after inflation with attach disabled, so parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillboardPodcastItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.ivPodcast;
      ImageView ivPodcast = rootView.findViewById(id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.layAnchors;
      // This lookup is typed only as View because only its presence is checked here. Its children
      // are resolved by AnchorsBinding.bind on the following line.
      View layAnchors = rootView.findViewById(id);
      if (layAnchors == null) {
        break missingId;
      }
      AnchorsBinding binding_layAnchors = AnchorsBinding.bind(layAnchors);

      id = R.id.stvTitle;
      SliceTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails with
      // ClassCastException at this point.
      return new BillboardPodcastItemBinding((ConstraintLayout) rootView, anchor, ivPodcast,
          binding_layAnchors, stvTitle, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
