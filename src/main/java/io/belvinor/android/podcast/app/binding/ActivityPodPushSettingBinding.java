/*
 * Binds activity_pod_push_setting, a constraint-layout screen holding an action bar and a
 * RecyclerView list. Each inflate overload passes the inflated root to bind. bind finds both
 * children by id and throws, naming the first id it cannot find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ActivityPodPushSettingBinding
    implements ViewBinding {
  private final ConstraintLayout rootView;

  public final UtilsActionBar actionBar;

  public final RecyclerView list;

  private ActivityPodPushSettingBinding(ConstraintLayout rootView, UtilsActionBar actionBar,
      RecyclerView list) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPodPushSettingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityPodPushSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because parent is used only for layout params here, it must be non-null when attachToParent
    // is true; addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pod_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPodPushSettingBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      // A view with id rvList that is not a RecyclerView throws ClassCastException here instead of
      // reaching the missing-id error.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityPodPushSettingBinding((ConstraintLayout) rootView, actionBar, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
