/*
 * Binds the privacy screen layout, a RelativeLayout root containing a UtilsActionBar and a
 * LinearLayout of items. The one-argument inflate passes a null parent and false, so the result is
 * detached and the caller places it itself. The three-argument form can add it to a parent. Both
 * end in bind, which resolves layActionBar then layItems and throws naming the first missing id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class PrivacyActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UtilsActionBar actionBar;

  @NonNull
  public final LinearLayout itemsLayout;

  private PrivacyActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull UtilsActionBar actionBar, @NonNull LinearLayout itemsLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.itemsLayout = itemsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent works here because attachToParent is false, so parent.addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.layActionBar;
      // The assignment casts to UtilsActionBar, so a different view class under this id throws
      // ClassCastException rather than the missing-view error.
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layItems;
      LinearLayout itemsLayout = rootView.findViewById(id);
      if (itemsLayout == null) {
        break missingId;
      }

      return new PrivacyActivityBinding((RelativeLayout) rootView, actionBar, itemsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
