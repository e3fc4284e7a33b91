/*
 * Binds a relative-layout screen holding an action-bar frame, a RefreshLayout, a
 * MarkReadRecyclerView, a subscribe label and a background view. Only bind is provided, so callers
 * must inflate the layout themselves and pass its root in. bind checks five child ids in order and
 * throws, naming the first one that is missing.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class SubscribeRefreshBinding
    implements ViewBinding {
  private final RelativeLayout rootView;

  public final View background;

  public final FrameLayout actionBar;

  public final RefreshLayout refreshLayout;

  public final MarkReadRecyclerView recyclerView;

  public final RelativeLayout container;

  public final TextView subscribeText;

  /**
   * The constructor's parameter order differs from the field order, with background last. bind,
   * its only caller, passes arguments in exactly this order.
   */
  private SubscribeRefreshBinding(RelativeLayout rootView, FrameLayout actionBar,
      RefreshLayout refreshLayout, MarkReadRecyclerView recyclerView, RelativeLayout container,
      TextView subscribeText, View background) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.subscribeText = subscribeText;
    this.background = background;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SubscribeRefreshBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layActionBar;
      FrameLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layRefresh;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MarkReadRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // container is not looked up; it is the root itself, so it never triggers the missing-id
      // path and equals getRoot. A root that is not a RelativeLayout throws ClassCastException
      // here, before tvSubscribe is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvSubscribe;
      TextView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.vBackground;
      // background is typed as plain View, so any view type with id vBackground satisfies this
      // lookup.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      return new SubscribeRefreshBinding((RelativeLayout) rootView, actionBar, refreshLayout,
          recyclerView, container, subscribeText, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
