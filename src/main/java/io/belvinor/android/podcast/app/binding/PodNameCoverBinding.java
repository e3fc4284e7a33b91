/*
 * Binds a podcast name cover layout: a ConstraintLayout root with an anchor view, a cover image, a
 * gradient image layer and a name label. Only bind is offered, so the caller supplies a view tree
 * that was already inflated or included elsewhere. bind checks the four ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PodNameCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView gradientImage;

  @NonNull
  public final TextView podNameText;

  private PodNameCoverBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull ImageView coverImage, @NonNull ImageView gradientImage,
      @NonNull TextView podNameText) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.coverImage = coverImage;
    this.gradientImage = gradientImage;
    this.podNameText = podNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodNameCoverBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.anchor;
      // Declared as plain View, so the lookup only requires that some view carries this id,
      // whatever its class.
      View anchorView = rootView.findViewById(id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivGradientLayer;
      ImageView gradientImage = rootView.findViewById(id);
      if (gradientImage == null) {
        break missingId;
      }

      id = R.id.tvPodName;
      TextView podNameText = rootView.findViewById(id);
      if (podNameText == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups, so a root of another type fails with
      // ClassCastException only when every child was found.
      return new PodNameCoverBinding((ConstraintLayout) rootView, anchorView, coverImage,
          gradientImage, podNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
