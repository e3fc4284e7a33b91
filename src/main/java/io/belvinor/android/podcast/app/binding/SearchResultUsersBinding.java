/*
 * Wraps a search-result users row whose whole layout is a single recycler view, so the root and
 * the list are the same object.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class SearchResultUsersBinding implements ViewBinding {
  private SearchResultUsersBinding(MarkReadRecyclerView rootView, MarkReadRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  private final MarkReadRecyclerView rootView;

  public final MarkReadRecyclerView list;

  public static SearchResultUsersBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToRoot) {
    View view = layoutInflater.inflate(R.layout.view_holder_search_result_users, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SearchResultUsersBinding bind(View view) {
    // With no child lookups there is no ID to name, so a null view gets a plain
    // NullPointerException labelled rootView.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    MarkReadRecyclerView markReadRecyclerView = (MarkReadRecyclerView) view;

    // The same instance fills both fields, so getRoot and list return one view.
    return new SearchResultUsersBinding(markReadRecyclerView, markReadRecyclerView);
  }

  @Override
  public MarkReadRecyclerView getRoot() {
    return rootView;
  }
}
