/*
 * Binds a RelativeLayout root that holds a status text and a title text. bind is the only way to
 * build an instance, since there is no inflate method. A missing child raises a
 * NullPointerException naming it.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.podcast.cosmos.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StatusTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private StatusTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusTitleBinding bind(@NonNull View rootView) {
    int id;
    // tvStatus is checked before tvTitle, so when both are absent the error names tvStatus.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new StatusTitleBinding((RelativeLayout) rootView, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
