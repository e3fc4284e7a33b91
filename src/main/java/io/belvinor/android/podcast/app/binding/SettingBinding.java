/*
 * Binds the settings screen: an action bar widget, a container for setting items and a logout
 * text. inflate builds the activity layout, and bind checks layActionBar, layItems and tvLogout in
 * that order, throwing with the name of the first one missing.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class SettingBinding implements ViewBinding {
  private SettingBinding(LinearLayout rootView, UtilsActionBar actionBar,
      LinearLayout items, TextView logout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.items = items;
    this.logout = logout;
  }

  private final LinearLayout rootView;

  public final UtilsActionBar actionBar;

  public final LinearLayout items;

  public final TextView logout;

  public static SettingBinding inflate(LayoutInflater layoutInflater) {
    // The one-argument form passes a null parent and does not attach, so the root gets no
    // LayoutParams from a parent.
    return inflate(layoutInflater, null, false);
  }

  public static SettingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToRoot) {
    View view = layoutInflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SettingBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.layActionBar;
      // The action bar ID must belong to a UtilsActionBar; another view class there throws
      // ClassCastException at this assignment.
      UtilsActionBar actionBar = view.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layItems;
      LinearLayout items = view.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView logout = view.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new SettingBinding((LinearLayout) view, actionBar, items, logout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
