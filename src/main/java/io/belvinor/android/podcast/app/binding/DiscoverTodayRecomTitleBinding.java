/*
 * Binds a small layout with two text views, tvDate and tvYear, under a LinearLayout root. inflate
 * builds R.layout.vh_discover_today_recom_title and passes it to bind, which checks tvDate and
 * then tvYear and throws a NullPointerException naming the first one missing.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class DiscoverTodayRecomTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView year;

  private DiscoverTodayRecomTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.date = date;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTodayRecomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root gets LayoutParams from parent but is not added, so the
    // container can add it later; attachToRoot stays false so the returned view is the root
    // itself.
    View root = inflater.inflate(R.layout.vh_discover_today_recom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTodayRecomTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // Reached only when tvDate was found; if tvYear is absent, id still holds R.id.tvYear at the
      // break, so the message names tvYear.
      id = R.id.tvYear;
      TextView year = (TextView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      return new DiscoverTodayRecomTitleBinding((LinearLayout) rootView, date, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
