/*
 * Binds the vh_discover_podcast layout: a podcast image, a SliceTextView, a recommend text and an
 * included anchors section. The anchors section is wrapped in its own nested binding. inflate
 * always ends in bind, which resolves each id in order. After finding the anchors root, bind
 * delegates that subtree to AnchorsBinding.bind before continuing with the remaining texts.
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

public final class VhDiscoverPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView podcastImage;

  /**
   * A nested binding rather than a view, built from the view found under layAnchors; its own views
   * are reached through this field.
   */
  @NonNull
  public final AnchorsBinding anchorsLayout;

  @NonNull
  public final SliceTextView podcastText;

  @NonNull
  public final TextView recommendText;

  private VhDiscoverPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView podcastImage, @NonNull AnchorsBinding anchorsLayout,
      @NonNull SliceTextView podcastText, @NonNull TextView recommendText) {
    this.rootView = rootView;
    this.podcastImage = podcastImage;
    this.anchorsLayout = anchorsLayout;
    this.podcastText = podcastText;
    this.recommendText = recommendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscoverPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below, not in the inflater, so bind receives the layout's root. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_discover_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscoverPodcastBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that was not found, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.ivPodcast;
      ImageView podcastImage = rootView.findViewById(id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.layAnchors;
      // Found as a plain View because only its presence is checked here; its children are bound by
      // AnchorsBinding.bind on the next line.
      View layAnchors = rootView.findViewById(id);
      if (layAnchors == null) {
        break missingId;
      }
      // Runs only after layAnchors was found, and before tvPodcast and tvRecommend are looked up,
      // so any exception from the nested bind surfaces first.
      AnchorsBinding anchorsLayout = AnchorsBinding.bind(layAnchors);

      id = R.id.tvPodcast;
      SliceTextView podcastText = rootView.findViewById(id);
      if (podcastText == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new VhDiscoverPodcastBinding((ConstraintLayout) rootView, podcastImage, anchorsLayout,
          podcastText, recommendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
