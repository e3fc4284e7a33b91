/*
 * Inflates the mileage footer item layout and holds its root and single title text view. bind
 * throws with the resource name of tvTitle when that child is missing, and the root has to be a
 * RelativeLayout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class MileageFooterBinding implements ViewBinding {
  private MileageFooterBinding(RelativeLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  private final RelativeLayout rootView;

  public final TextView title;

  public static MileageFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToRoot) {
    // Inflating with attachToRoot false and adding the view afterwards lets bind run on the new
    // root in both cases; with attachToRoot true, parent must not be null.
    View view = layoutInflater.inflate(R.layout.view_holder_mileage_footer, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static MileageFooterBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MileageFooterBinding((RelativeLayout) view, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
