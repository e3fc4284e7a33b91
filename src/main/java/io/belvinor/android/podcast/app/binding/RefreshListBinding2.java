/*
 * Binds a list layout whose root is itself a RefreshLayout wrapping a RecyclerView. Only bind
 * exists, taking an already inflated view. It exposes the root twice, as getRoot and as
 * refreshLayout, and throws a NullPointerException naming rvList if the list is absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.refresh.RefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  private RefreshListBinding2(@NonNull RefreshLayout rootView, @NonNull RefreshLayout refreshLayout,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException before the
    // missing-view check; the same object is also passed as rootView below.
    RefreshLayout refreshLayout = (RefreshLayout) rootView;

    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.rvList;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new RefreshListBinding2((RefreshLayout) rootView, refreshLayout, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
