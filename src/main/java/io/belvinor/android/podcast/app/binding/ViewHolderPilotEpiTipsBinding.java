/*
 * Gives typed access to the close button and picture in the view_holder_pilot_epi_tips layout.
 * inflate inflates the layout detached, optionally attaches it, and passes the root to bind. bind
 * looks up both ids in order and throws with the first absent one.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ViewHolderPilotEpiTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView picture;

  private ViewHolderPilotEpiTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPilotEpiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root comes back for bind. A non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_holder_pilot_epi_tips, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPilotEpiTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root of another type throws
      // ClassCastException.
      return new ViewHolderPilotEpiTipsBinding((ConstraintLayout) rootView, closeButton, picture);
    }
    // For example, if ivClose and ivPicture are both absent, only ivClose is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
