/*
 * Binds an already inflated view whose FrameLayout root holds a MarkReadRecyclerView with id
 * recyclerView. bind is the only way to build one, because the constructor is private.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class MarkReadRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarkReadRecyclerView recyclerView;

  private MarkReadRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull MarkReadRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkReadRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The recycler is a child found by id, not the root itself. If it is absent, bind throws the
      // missing-id NullPointerException, and the FrameLayout cast runs only after it is found.
      MarkReadRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MarkReadRecyclerBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
