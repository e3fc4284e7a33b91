/*
 * Collects the eleven views of the activity_password_login layout into one immutable holder: the
 * login button, two inputs with their divider views, the close image, title, declaration text and
 * the input container. Inflation always finishes in bind, which looks up the views in a fixed
 * order and stops at the first one it cannot find. The root view is exposed twice, as the private
 * root and as the public container field.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the same object as rootView; bind assigns it from the root without an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView declarationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final View usernameDivider;

  private ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginButton, @NonNull EditText passwordInput,
      @NonNull EditText usernameInput, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout inputLayout,
      @NonNull TextView declarationText, @NonNull TextView titleText,
      @NonNull View passwordDivider, @NonNull View usernameDivider) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.closeImage = closeImage;
    this.container = container;
    this.inputLayout = inputLayout;
    this.declarationText = declarationText;
    this.titleText = titleText;
    this.passwordDivider = passwordDivider;
    this.usernameDivider = usernameDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent layout params and stays detached; attach it
    // yourself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater. parent only supplies layout
    // params here, and it must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. If etPassword is absent, the block exits
    // with id set to R.id.etPassword, and etUsername and the later views are never checked.
    missingId: {
      id = R.id.btnLogin;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText usernameInput = rootView.findViewById(id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root itself. This cast throws
      // ClassCastException before any later view is searched if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layInput;
      ConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tvDeclaration;
      TextView declarationText = rootView.findViewById(id);
      if (declarationText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vPassword;
      // Typed as plain View, so any widget class carrying the vPassword id is accepted.
      View passwordDivider = rootView.findViewById(id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.vUsername;
      View usernameDivider = rootView.findViewById(id);
      if (usernameDivider == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through container, as the container field, so the
      // two refer to the same layout.
      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, loginButton,
          passwordInput, usernameInput, closeImage, container, inputLayout, declarationText,
          titleText, passwordDivider, usernameDivider);
    }
    // Only reached through a break. The message names the one missing id rather than every absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
