/*
 * Wraps a ConstraintLayout block holding a barrier, three image views and a SliceTextView. No
 * inflate method is offered, so the caller must pass a view that is already inflated. bind looks
 * up each child by id in a fixed order. It returns the filled binding, or throws a
 * NullPointerException naming the first id not found.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class AnchorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier draws nothing but is still required, so a layout without R.id.barrier fails to
   * bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivAnchor1;

  @NonNull
  public final ImageView ivAnchor2;

  @NonNull
  public final ImageView ivAnchor3;

  @NonNull
  public final SliceTextView stvAnchors;

  private AnchorsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivAnchor1, @NonNull ImageView ivAnchor2, @NonNull ImageView ivAnchor3,
      @NonNull SliceTextView stvAnchors) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAnchor1 = ivAnchor1;
    this.ivAnchor2 = ivAnchor2;
    this.ivAnchor3 = ivAnchor3;
    this.stvAnchors = stvAnchors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // A break out of this block goes straight to the throw. For example, if ivAnchor2 is absent
    // the message names R.id.ivAnchor2, and ivAnchor3 and stvAnchors are not looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivAnchor1;
      ImageView ivAnchor1 = rootView.findViewById(id);
      if (ivAnchor1 == null) {
        break missingId;
      }

      id = R.id.ivAnchor2;
      ImageView ivAnchor2 = rootView.findViewById(id);
      if (ivAnchor2 == null) {
        break missingId;
      }

      id = R.id.ivAnchor3;
      ImageView ivAnchor3 = rootView.findViewById(id);
      if (ivAnchor3 == null) {
        break missingId;
      }

      id = R.id.stvAnchors;
      SliceTextView stvAnchors = rootView.findViewById(id);
      if (stvAnchors == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new AnchorsBinding((ConstraintLayout) rootView, barrier, ivAnchor1, ivAnchor2,
          ivAnchor3, stvAnchors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
