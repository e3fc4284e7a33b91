/*
 * Wraps the pilot podcast create view holder layout, whose only looked-up child is the create
 * icon. inflate builds the tree detached, adds it to the parent when asked, and passes it to bind.
 * bind throws a NullPointerException naming ivCreate if that icon is absent.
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

public final class PilotPodcastCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCreate;

  private PilotPodcastCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreate) {
    this.rootView = rootView;
    this.ivCreate = ivCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilotPodcastCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes root the layout's own view. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_holder_pilot_podcast_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilotPodcastCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCreate;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PilotPodcastCreateBinding((ConstraintLayout) rootView, ivCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
