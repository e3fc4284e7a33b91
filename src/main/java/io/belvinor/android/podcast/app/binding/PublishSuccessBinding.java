/*
 * Wraps an already inflated publish success layout, exposing a Space anchor, two images and three
 * texts. There is no inflate method, so the caller passes the root to bind. bind finds the six
 * children by id in field order and builds the holder only if every one exists. Otherwise it
 * throws a NullPointerException with the first missing id's resource name.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PublishSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space anchor;

  @NonNull
  public final ImageView ivPod;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final TextView tvPod;

  @NonNull
  public final TextView tvPublishSuccess;

  @NonNull
  public final TextView tvView;

  private PublishSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchor,
      @NonNull ImageView ivPod, @NonNull ImageView ivSuccessIcon, @NonNull TextView tvPod,
      @NonNull TextView tvPublishSuccess, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.ivPod = ivPod;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvPod = tvPod;
    this.tvPublishSuccess = tvPublishSuccess;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each search, a break leaves it on the failing one. For example,
    // with ivPod missing, the message names ivPod and the later ids are skipped.
    missingId: {
      id = R.id.anchor;
      // The Space is looked up and required like the visible views, so a layout without the anchor
      // makes bind fail here with the anchor id.
      Space anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.ivPod;
      ImageView ivPod = rootView.findViewById(id);
      if (ivPod == null) {
        break missingId;
      }

      id = R.id.ivSuccessIcon;
      ImageView ivSuccessIcon = rootView.findViewById(id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.tvPod;
      TextView tvPod = rootView.findViewById(id);
      if (tvPod == null) {
        break missingId;
      }

      id = R.id.tvPublishSuccess;
      TextView tvPublishSuccess = rootView.findViewById(id);
      if (tvPublishSuccess == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PublishSuccessBinding((ConstraintLayout) rootView, anchor, ivPod, ivSuccessIcon,
          tvPod, tvPublishSuccess, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
