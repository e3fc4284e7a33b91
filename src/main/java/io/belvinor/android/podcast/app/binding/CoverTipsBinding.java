/*
 * Gives typed access to an image, two texts and a button text inside an already inflated
 * ConstraintLayout. There is no inflate method, so the caller must pass bind a view that already
 * holds these ids.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class CoverTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView knowButton;

  @NonNull
  public final TextView title;

  private CoverTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView description, @NonNull TextView knowButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.description = description;
    this.knowButton = knowButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The four ids are checked in order, and the first null ends the search.
    missingId: {
      id = R.id.ivCover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView knowButton = rootView.findViewById(id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four views are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only when every id is present.
      return new CoverTipsBinding((ConstraintLayout) rootView, cover, description, knowButton,
          title);
    }
    // For example, if tvIKnow and tvTitle are both absent, the message names only tvIKnow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
