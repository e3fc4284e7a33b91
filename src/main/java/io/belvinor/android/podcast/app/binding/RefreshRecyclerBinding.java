/*
 * Binds an already inflated tree whose root is a RelativeLayout with an action bar container, a
 * RefreshLayout, a MarkReadRecyclerView and a background view. There is no inflate method, so
 * callers inflate or include the layout themselves and pass its root to bind. bind looks up the
 * children in a fixed order and throws a NullPointerException naming the first one absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.podcast.cosmos.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class RefreshRecyclerBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout layActionBar;

  @NonNull
  public final RefreshLayout layRefresh;

  @NonNull
  public final MarkReadRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View vBackground;

  private RefreshRecyclerBinding(@NonNull RelativeLayout root, @NonNull FrameLayout layActionBar,
      @NonNull RefreshLayout layRefresh, @NonNull MarkReadRecyclerView recyclerView,
      @NonNull RelativeLayout rootLayout, @NonNull View vBackground) {
    this.root = root;
    this.layActionBar = layActionBar;
    this.layRefresh = layRefresh;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the first missing id down to the message.
    missingId: {
      id = R.id.layActionBar;
      FrameLayout layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.layRefresh;
      RefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MarkReadRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is filled from the root itself with no lookup, so it can never be the missing id. The
      // cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.vBackground;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      return new RefreshRecyclerBinding((RelativeLayout) rootView, layActionBar, layRefresh,
          recyclerView, rootLayout, vBackground);
    }
    // getResourceName maps the int id to its package:type/entry name, which the exception message
    // then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
