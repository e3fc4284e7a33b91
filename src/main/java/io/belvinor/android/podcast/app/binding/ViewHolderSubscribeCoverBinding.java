/*
 * Binds the view_holder_subscribe_cover layout, a ConstraintLayout root with three images and a
 * FrameLayout. inflate builds the tree and calls bind. bind finds ivBadge, ivChecked, ivCover and
 * layChosen in that order and names the first missing one in a NullPointerException.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ViewHolderSubscribeCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed FrameLayout, so the view with this id must be a FrameLayout or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layChosen;

  private ViewHolderSubscribeCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadge, @NonNull ImageView ivChecked, @NonNull ImageView ivCover,
      @NonNull FrameLayout layChosen) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivChecked = ivChecked;
    this.ivCover = ivCover;
    this.layChosen = layChosen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSubscribeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_holder_subscribe_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSubscribeCoverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id keeps the id tried last. If ivChecked is missing, the break leaves with id set to it, and
    // ivCover and layChosen are never looked up.
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layChosen;
      FrameLayout layChosen = rootView.findViewById(id);
      if (layChosen == null) {
        break missingId;
      }

      // The cast runs after the four lookups; a root of another type throws ClassCastException.
      return new ViewHolderSubscribeCoverBinding((ConstraintLayout) rootView, ivBadge, ivChecked,
          ivCover, layChosen);
    }
    // Example: a layout without the chosen frame gives a message ending in :id/layChosen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
