/*
 * Binds the activity_teen_mode_setting layout: a state image and state text, a note, an
 * action-button text, a close text and a UtilsActionBar. Callers inflate through either inflate
 * overload, or bind an existing root. Each path ends in bind, which fails fast with the first
 * missing id, so a constructed instance has all six views present.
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

public final class ActivityTeenModeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stateImage;

  /**
   * Declared as the project's UtilsActionBar type, so the view under layActionBar in this layout
   * must be that class or a subclass.
   */
  @NonNull
  public final UtilsActionBar actionBar;

  @NonNull
  public final TextView closeTeenModeText;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView stateText;

  private ActivityTeenModeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stateImage, @NonNull UtilsActionBar actionBar,
      @NonNull TextView closeTeenModeText, @NonNull TextView actionButtonText,
      @NonNull TextView noteText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateImage = stateImage;
    this.actionBar = actionBar;
    this.closeTeenModeText = closeTeenModeText;
    this.actionButtonText = actionButtonText;
    this.noteText = noteText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is expected to install getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attaching happens below. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teen_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModeSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path below. id keeps the last
    // id tried, which is always the missing one.
    missingId: {
      id = R.id.ivTeenModeState;
      ImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      // findViewById infers its return type from the assignment, so a view under this id that is
      // not a UtilsActionBar throws ClassCastException here instead of breaking out.
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tvCloseTeenMode;
      TextView closeTeenModeText = rootView.findViewById(id);
      if (closeTeenModeText == null) {
        break missingId;
      }

      id = R.id.tvTeenModeActionButton;
      TextView actionButtonText = rootView.findViewById(id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.tvTeenModeNote;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tvTeenModeState;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityTeenModeSettingBinding((ConstraintLayout) rootView, stateImage, actionBar,
          closeTeenModeText, actionButtonText, noteText, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
