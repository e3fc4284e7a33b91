/*
 * Keeps typed references to the views of one billboard podcast item so callers avoid repeated
 * lookups. inflate builds the view tree from its layout and passes it to bind. bind finds each
 * required child by ID in a fixed order, wraps the anchors sub-view in its own binding, and throws
 * on the first ID it cannot find. All fields are final and set once, so a binding only reflects
 * the tree it was built from.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class BillboardPodcastItemBinding2 implements ViewBinding {
  private BillboardPodcastItemBinding2(ConstraintLayout rootView, View anchor,
      ImageView podcastImage, AnchorsBinding anchors,
      SliceTextView title, TextView rank) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.podcastImage = podcastImage;
    this.anchors = anchors;
    this.title = title;
    this.rank = rank;
  }

  private final ConstraintLayout rootView;

  public final View anchor;

  public final ImageView podcastImage;

  public final AnchorsBinding anchors;

  public final SliceTextView title;

  public final TextView rank;

  public static BillboardPodcastItemBinding2 inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToRoot) {
    // The parent is given only so the inflater can build LayoutParams for the root; attaching
    // happens below through addView, so attachToRoot set to true needs a non-null parent.
    View view = layoutInflater.inflate(R.layout.vh_billboard_podcast_item, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BillboardPodcastItemBinding2 bind(View view) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just searched, so the
    // code after the block can name it; if ivPodcast is absent, the message names ivPodcast and no
    // later lookup runs.
    missingId: {
      id = R.id.anchor;
      View anchor = view.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.ivPodcast;
      ImageView podcastImage = view.findViewById(id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.layAnchors;
      View layAnchors = view.findViewById(id);
      if (layAnchors == null) {
        break missingId;
      }
      // Built only after the null check, so the nested binding always receives an existing view,
      // and it runs before the remaining lookups.
      AnchorsBinding anchors = AnchorsBinding.bind(layAnchors);

      id = R.id.stvTitle;
      SliceTextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView rank = view.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new BillboardPodcastItemBinding2((ConstraintLayout) view, anchor, podcastImage,
          anchors, title, rank);
    }
    // getResourceName turns the numeric ID back into its resource name, so the exception text
    // names the missing view rather than a bare number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
