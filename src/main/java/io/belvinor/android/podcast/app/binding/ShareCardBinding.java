/*
 * Binds an already inflated layout with a card image, a RotateImageView cover, a success image, a
 * Space and three text views, keeping each in a final field. The only entry point is bind, which
 * looks up the seven ids in order and throws a NullPointerException naming the first missing one.
 * There is no inflate, so the caller supplies the root.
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

import io.belvinor.android.podcast.widget.RotateImageView;

public final class ShareCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView card;

  @NonNull
  public final RotateImageView cover;

  @NonNull
  public final ImageView success;

  /**
   * Held even though a Space draws nothing, so bind fails when the layout lacks the view under the
   * id space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView pubDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watermark;

  private ShareCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView card,
      @NonNull RotateImageView cover, @NonNull ImageView success, @NonNull Space space,
      @NonNull TextView pubDate, @NonNull TextView title, @NonNull TextView watermark) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.success = success;
    this.space = space;
    this.pubDate = pubDate;
    this.title = title;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivCard;
      ImageView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // A view under ivCover of any class other than RotateImageView or its subclasses throws
      // ClassCastException here.
      RotateImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvPubDate;
      TextView pubDate = rootView.findViewById(id);
      if (pubDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      TextView watermark = rootView.findViewById(id);
      if (watermark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all seven lookups succeed.
      return new ShareCardBinding((ConstraintLayout) rootView, card, cover, success, space, pubDate,
          title, watermark);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
