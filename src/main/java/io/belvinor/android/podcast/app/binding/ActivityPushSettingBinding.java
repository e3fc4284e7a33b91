/*
 * Binds the push-setting screen layout, a ConstraintLayout root that holds an action bar and a
 * LinearLayout of items. inflate loads activity_push_setting and passes its root to bind, which
 * finds the action bar and then the items container by ID and throws if either is absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ActivityPushSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final UtilsActionBar actionBar;

  public final LinearLayout items;

  private ActivityPushSettingBinding(final ConstraintLayout rootView,
      final UtilsActionBar actionBar, final LinearLayout items) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.items = items;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPushSettingBinding bind(final View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id then names the first lookup that
    // returned null.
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

      // The root must be a ConstraintLayout; any other type makes this cast throw.
      return new ActivityPushSettingBinding((ConstraintLayout) rootView, actionBar, items);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  public static ActivityPushSettingBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPushSettingBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
