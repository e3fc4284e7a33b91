/*
 * Wraps the inflated activity_download_setting layout and keeps direct references to its action
 * bar and items layout, so callers do not repeat lookups. Both inflate overloads inflate the
 * layout and hand the root to bind. bind finds each required child by id and builds the binding
 * only when all of them exist. Otherwise it throws a NullPointerException that names the first id
 * it could not find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ActivityDownloadSettingBinding
    implements ViewBinding {
  private final RelativeLayout rootView;

  public final UtilsActionBar actionBar;

  public final LinearLayout itemsLayout;

  private ActivityDownloadSettingBinding(RelativeLayout rootView, UtilsActionBar actionBar,
      LinearLayout itemsLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.itemsLayout = itemsLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDownloadSettingBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityDownloadSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false defers attaching.
    // The root is added below only on request, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_download_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDownloadSettingBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layItems;
      LinearLayout itemsLayout = rootView.findViewById(id);
      if (itemsLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new ActivityDownloadSettingBinding((RelativeLayout) rootView, actionBar, itemsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
