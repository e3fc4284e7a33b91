/*
 * Gives typed access to the four required child views of the activity_daily_recommend layout under
 * its RelativeLayout root. Both inflate overloads inflate that layout and hand the new root to
 * bind. bind looks each view up by id and either builds the holder or throws, naming the first id
 * it could not find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;
import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class DailyRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UtilsActionBar actionBar;

  @NonNull
  public final FrameLayout playBar;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Found under id rvList. The field names here do not match their ids, so search the layout by id
   * rather than by field name.
   */
  @NonNull
  public final MarkReadRecyclerView list;

  private DailyRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull UtilsActionBar actionBar, @NonNull FrameLayout playBar,
      @NonNull RefreshLayout refreshLayout, @NonNull MarkReadRecyclerView list) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.playBar = playBar;
    this.refreshLayout = refreshLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the inflated root that bind needs. The parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_daily_recommend, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break skips the return and falls to the throw, with id still set to the lookup that
    // failed. Lookups run in alphabetical id order, so if layPlayBar and rvList are both absent,
    // the message names layPlayBar.
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layPlayBar;
      FrameLayout playBar = rootView.findViewById(id);
      if (playBar == null) {
        break missingId;
      }

      id = R.id.layRefresh;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      MarkReadRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new DailyRecommendBinding((RelativeLayout) rootView, actionBar, playBar,
          refreshLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
