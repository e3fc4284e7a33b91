/*
 * Binds a LinearLayout root holding a tip image, a MarkReadRecyclerView, a RefreshLayout and a
 * heading text view. With no inflate method, a caller passes an existing view to bind. bind looks
 * up the four ids in turn, builds the binding when all are present and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class RecentUpdatedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivTip;

  public final MarkReadRecyclerView recyclerView;

  public final RefreshLayout refreshLayout;

  public final TextView tvRecentUpdated;

  private RecentUpdatedBinding(LinearLayout rootView, ImageView ivTip,
      MarkReadRecyclerView recyclerView, RefreshLayout refreshLayout,
      TextView tvRecentUpdated) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvRecentUpdated = tvRecentUpdated;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants, so the recycler view may sit inside
   * refreshLayout and still be found. Each lookup is also cast, and a view of another type under
   * the same id throws ClassCastException.
   */
  public static RecentUpdatedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = (ImageView) rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MarkReadRecyclerView recyclerView = (MarkReadRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvRecentUpdated;
      TextView tvRecentUpdated = (TextView) rootView.findViewById(id);
      if (tvRecentUpdated == null) {
        break missingId;
      }

      return new RecentUpdatedBinding((LinearLayout) rootView, ivTip, recyclerView, refreshLayout,
          tvRecentUpdated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
