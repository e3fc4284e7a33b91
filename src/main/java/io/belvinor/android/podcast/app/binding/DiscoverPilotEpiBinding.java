/*
 * Binds the three required children of the view_holder_discover_pilot_epi_list layout to typed
 * fields. inflate builds the tree without attaching it, adds it to parent itself only on request,
 * then calls bind. bind finds rvPilotEpi, stvTitle and tvEnterSquare in that order, builds the
 * binding only when all three are present, and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.slicetext.SliceTextView;

/** ViewBinding for {@code view_holder_discover_pilot_epi_list}. */
@SuppressWarnings("unused")
public final class DiscoverPilotEpiBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final MarkReadRecyclerView pilotEpiList;

  @NonNull public final SliceTextView title;

  @NonNull public final TextView enterSquare;

  private DiscoverPilotEpiBinding(@NonNull ConstraintLayout root,
      @NonNull MarkReadRecyclerView pilotEpiList, @NonNull SliceTextView title,
      @NonNull TextView enterSquare) {
    this.root = root;
    this.pilotEpiList = pilotEpiList;
    this.title = title;
    this.enterSquare = enterSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists here; parent is given to the inflater just for layout
   * params, and it must be non-null when attachToParent is true.
   */
  @NonNull
  public static DiscoverPilotEpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_discover_pilot_epi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPilotEpiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPilotEpi;
      MarkReadRecyclerView pilotEpiList = rootView.findViewById(id);
      if (pilotEpiList == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEnterSquare;
      TextView enterSquare = rootView.findViewById(id);
      if (enterSquare == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups pass, so a root of the wrong
      // type fails here with a ClassCastException.
      return new DiscoverPilotEpiBinding((ConstraintLayout) rootView, pilotEpiList, title,
          enterSquare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
