/*
 * Binds the view_holder_subscribe_list layout: a cover image, an included anchors layout wrapped
 * in AnchorsBinding, a SliceTextView title and a text view. inflate builds the tree and hands it
 * to bind. bind resolves ids in order, binds the included layout as soon as it is found, and
 * throws naming the first id that is missing.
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

public final class ViewHolderSubscribeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Nested binding built from the view with id layAnchors; its inner views are reached through
   * AnchorsBinding.
   */
  @NonNull
  public final AnchorsBinding layAnchors;

  @NonNull
  public final SliceTextView stvTitle;

  @NonNull
  public final TextView tvPilot;

  private ViewHolderSubscribeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull AnchorsBinding layAnchors,
      @NonNull SliceTextView stvTitle, @NonNull TextView tvPilot) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layAnchors = layAnchors;
    this.stvTitle = stvTitle;
    this.tvPilot = tvPilot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching goes through
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_holder_subscribe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSubscribeListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layAnchors;
      // Kept as a plain View because it is only passed on to AnchorsBinding.bind.
      View layAnchors = rootView.findViewById(id);
      if (layAnchors == null) {
        break missingId;
      }
      // Runs before stvTitle and tvPilot are checked. An exception from the nested bind is not
      // caught and bypasses the missingId report below.
      AnchorsBinding binding_layAnchors = AnchorsBinding.bind(layAnchors);

      id = R.id.stvTitle;
      SliceTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView tvPilot = rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      // The cast comes last; a root that is not a ConstraintLayout throws ClassCastException after
      // all four lookups.
      return new ViewHolderSubscribeListBinding((ConstraintLayout) rootView, ivCover,
          binding_layAnchors, stvTitle, tvPilot);
    }
    // Example: with the cover and anchors present but the title missing, the message ends in
    // :id/stvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
