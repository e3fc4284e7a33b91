/*
 * Binds the activity_list_page layout: a LinearLayout root holding an action bar, a FrameLayout
 * container and a MarkReadRecyclerView. One inflate overload takes no parent; the other inflates
 * with an optional parent and then calls bind. bind looks up the three views in turn by id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;
import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final UtilsActionBar actionBar;

  public final FrameLayout container;

  public final MarkReadRecyclerView recyclerView;

  private ListPageBinding(LinearLayout rootView, UtilsActionBar actionBar,
      FrameLayout container, MarkReadRecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the view is inflated without parent layout
   * params and is never added anywhere; the caller must attach the returned root itself.
   */
  public static ListPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar actionBar = (UtilsActionBar) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Lookups stop at the first miss: with layContainer absent, recyclerView is never searched
      // and the message names layContainer.
      id = R.id.recyclerView;
      MarkReadRecyclerView recyclerView = (MarkReadRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ListPageBinding((LinearLayout) rootView, actionBar, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
