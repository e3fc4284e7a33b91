/*
 * Binds the pick list screen layout, exposing a custom action bar and a custom recycler view by
 * their concrete types. inflate(inflater) delegates to the three-argument form with no parent,
 * which inflates detached, optionally attaches, then calls bind. bind finds both children by id
 * and throws a NullPointerException naming the first one missing.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;
import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class PickListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UtilsActionBar layActionBar;

  @NonNull
  public final MarkReadRecyclerView recyclerView;

  private PickListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull UtilsActionBar layActionBar, @NonNull MarkReadRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layActionBar = layActionBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_pick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickListBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layActionBar;
      // The assignment casts to UtilsActionBar, so a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      UtilsActionBar layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MarkReadRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens last and requires a ConstraintLayout.
      return new PickListBinding2((ConstraintLayout) rootView, layActionBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
