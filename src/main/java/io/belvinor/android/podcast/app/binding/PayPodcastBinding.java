/*
 * Binds the view_holder_pay_podcast layout: an image, two text views, and an included block whose
 * root has R.id.layAnchors, which is wrapped in its own AnchorsBinding. inflate builds the tree,
 * attaches it to parent only on request, and calls bind. bind looks up each ID in order and throws
 * a NullPointerException naming the first one it cannot find.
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

/** ViewBinding for {@code view_holder_pay_podcast}. */
@SuppressWarnings("unused")
public final class PayPodcastBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final ImageView podcastImage;

  /**
   * Holds the AnchorsBinding built from the layAnchors view, not a view itself.
   */
  @NonNull public final AnchorsBinding anchors;

  @NonNull public final TextView buyText;

  @NonNull public final TextView podcastName;

  private PayPodcastBinding(@NonNull ConstraintLayout root, @NonNull ImageView podcastImage,
      @NonNull AnchorsBinding anchors, @NonNull TextView buyText, @NonNull TextView podcastName) {
    this.root = root;
    this.podcastImage = podcastImage;
    this.anchors = anchors;
    this.buyText = buyText;
    this.podcastName = podcastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root can be added to parent by hand; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_pay_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPodcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPodcast;
      ImageView podcastImage = rootView.findViewById(id);
      if (podcastImage == null) {
        break missingId;
      }

      // Only the included root is checked for null here. AnchorsBinding.bind runs outside the if,
      // so anything it throws propagates directly instead of going through the missing-ID message.
      id = R.id.layAnchors;
      View layAnchors = rootView.findViewById(id);
      if (layAnchors == null) {
        break missingId;
      }
      AnchorsBinding anchors = AnchorsBinding.bind(layAnchors);

      id = R.id.tvBuy;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tvPodcast;
      TextView podcastName = rootView.findViewById(id);
      if (podcastName == null) {
        break missingId;
      }

      return new PayPodcastBinding((ConstraintLayout) rootView, podcastImage, anchors, buyText,
          podcastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
