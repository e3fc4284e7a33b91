/*
 * Binds a tree the caller has already inflated, whose root must be a RefreshLayout. bind requires
 * only a child with id recyclerView. It exposes the root twice: as rootView for getRoot, and as
 * the public refreshLayout field. If recyclerView is not found, bind throws a NullPointerException
 * naming that id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.refresh.RefreshLayout;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  private RecyclerRefreshBinding(@NonNull RefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so no id check applies; refreshLayout and
      // rootView are the same object. A root of another type fails here with ClassCastException.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      return new RecyclerRefreshBinding((RefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
