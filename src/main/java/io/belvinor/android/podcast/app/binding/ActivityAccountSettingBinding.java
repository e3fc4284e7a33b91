/*
 * Holds typed references to the views of the account setting layout. Either inflate variant
 * inflates R.layout.activity_account_setting and passes the root to bind. bind finds the action
 * bar and the items container by id and wraps them with the root. bind can also be called directly
 * on a view inflated elsewhere.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.layActionBar, not an id matching the field name.
   */
  @NonNull
  public final UtilsActionBar actionBar;

  @NonNull
  public final LinearLayout items;

  private ActivityAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull UtilsActionBar actionBar, @NonNull LinearLayout items) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.items = items;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; adding it by hand afterwards keeps that root
    // as what bind receives.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the failed lookup. For example, if layItems is absent the message names
    // R.id.layItems.
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layItems;
      LinearLayout items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityAccountSettingBinding((ConstraintLayout) rootView, actionBar, items);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
