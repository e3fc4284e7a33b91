/*
 * Binds the teen-mode forgotten-password layout. inflate inflates
 * R.layout.activity_teen_mode_forget_password and hands its root to bind. bind resolves an image,
 * the UtilsActionBar, a title text and a back-button text by id, in that order. It stops at the
 * first absent view and throws a NullPointerException naming its resource; otherwise it wraps the
 * four views with the ConstraintLayout root.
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

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ActivityTeenModeForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UtilsActionBar layActionBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvBackButton;

  private ActivityTeenModeForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull UtilsActionBar layActionBar,
      @NonNull TextView titleView, @NonNull TextView tvBackButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layActionBar = layActionBar;
    this.titleView = titleView;
    this.tvBackButton = tvBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModeForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModeForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects;
    // attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.activity_teen_mode_forget_password, parent, false);
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModeForgetPasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id naming the view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      UtilsActionBar layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      // The title uses the platform id android.R.id.title rather than an app id, so the layout
      // must declare that framework id for the bind to succeed.
      id = android.R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvBackButton;
      TextView tvBackButton = rootView.findViewById(id);
      if (tvBackButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTeenModeForgetPasswordBinding((ConstraintLayout) rootView, imageView,
          layActionBar, titleView, tvBackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
