/*
 * Same shape as the mileage footer binding but for the header layout: inflate creates the view,
 * bind fetches tvTitle and wraps the RelativeLayout root, and a missing title throws naming that
 * ID.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class MileageHeaderBinding implements ViewBinding {
  private MileageHeaderBinding(RelativeLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  private final RelativeLayout rootView;

  public final TextView title;

  public static MileageHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToRoot) {
    View view = layoutInflater.inflate(R.layout.view_holder_mileage_header, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static MileageHeaderBinding bind(View view) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so tvTitle is found at any depth; if
      // several views share the ID, the first match is taken.
      id = R.id.tvTitle;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MileageHeaderBinding((RelativeLayout) view, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
