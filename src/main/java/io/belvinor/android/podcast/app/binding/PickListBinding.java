/*
 * Wraps an existing ConstraintLayout holding a MarkReadRecyclerView list and two title text views.
 * bind finds the list first and then the titles, stopping at the first missing id and reporting it
 * by resource name.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class PickListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarkReadRecyclerView rvPickList;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private PickListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarkReadRecyclerView rvPickList, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.rvPickList = rvPickList;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The labeled block stands in for a chain of nested ifs. Each miss jumps past the return
    // straight to the exception, with id still naming the view just tried.
    missingId: {
      id = R.id.rvPickList;
      MarkReadRecyclerView rvPickList = rootView.findViewById(id);
      if (rvPickList == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast runs last; a root that is not a ConstraintLayout throws ClassCastException.
      return new PickListBinding((ConstraintLayout) rootView, rvPickList, tvTitle1, tvTitle2);
    }
    // Example: with the list and tvTitle1 present but tvTitle2 absent, the message ends in
    // :id/tvTitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
