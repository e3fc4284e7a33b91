/*
 * Binds the activity_play_setting layout. inflate creates the view tree and passes its root to
 * bind, which finds the UtilsActionBar and the LinearLayout of items and fails fast if either is
 * missing. It returns a holder with direct references to both and to the root ConstraintLayout.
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

public final class ActivityPlaySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UtilsActionBar layActionBar;

  @NonNull
  public final LinearLayout layItems;

  private ActivityPlaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull UtilsActionBar layActionBar, @NonNull LinearLayout layItems) {
    this.rootView = rootView;
    this.layActionBar = layActionBar;
    this.layItems = layItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses parent for layout params but returns the inflated
    // root, so bind gets the right view to cast.
    View root = inflater.inflate(R.layout.activity_play_setting, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaySettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Views are checked in this order, so if both are missing the action bar is the one named in
      // the error.
      id = R.id.layActionBar;
      UtilsActionBar layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.layItems;
      LinearLayout layItems = rootView.findViewById(id);
      if (layItems == null) {
        break missingId;
      }

      return new ActivityPlaySettingBinding((ConstraintLayout) rootView, layActionBar, layItems);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
