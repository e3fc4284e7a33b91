/*
 * Binds a recommendation panel whose root is a FrameLayout holding a ConstraintLayout container, a
 * close image, a RecyclerView and a title text. Only bind is provided, so callers pass an
 * already-inflated root. bind resolves four child ids in order, aliases the root as container, and
 * throws on the first id that is absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class RecomListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout recomContainer;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the same object as rootView; it comes from a cast of the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  private RecomListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout recomContainer, @NonNull ImageView closeImage,
      @NonNull FrameLayout container, @NonNull RecyclerView list, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recomContainer = recomContainer;
    this.closeImage = closeImage;
    this.container = container;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecomListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if rvList is absent, the block exits with id
    // equal to R.id.rvList and tvTitle is skipped.
    missingId: {
      id = R.id.clRecomContainer;
      ConstraintLayout recomContainer = rootView.findViewById(id);
      if (recomContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before rvList and tvTitle
      // are searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rvList;
      // The view under rvList must be a RecyclerView, or the assignment throws ClassCastException.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new RecomListBinding((FrameLayout) rootView, recomContainer, closeImage, container,
          list, titleText);
    }
    // Reached only through a break; the message carries the qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
