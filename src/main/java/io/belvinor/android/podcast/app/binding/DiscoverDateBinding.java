/*
 * Gives typed access to the two text views of the view_holder_discover_date layout under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which finds tvDate and then
 * tvYear. If either is missing, the resource name of the first absent id is thrown in a
 * NullPointerException; otherwise a new binding holds both.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class DiscoverDateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDate;

  public final TextView tvYear;

  private DiscoverDateBinding(LinearLayout rootView, TextView tvDate,
      TextView tvYear) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvYear = tvYear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null; it is used for layout params during
   * inflation and then receives the view through addView.
   */
  public static DiscoverDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_discover_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiscoverDateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = (TextView) rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      return new DiscoverDateBinding((LinearLayout) rootView, tvDate, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
