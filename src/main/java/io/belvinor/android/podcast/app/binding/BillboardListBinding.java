/*
 * Holds typed references to the four child views of the billboard list layout, so callers look
 * each one up by id only once. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind searches for each required child in a fixed order and either returns a
 * binding or throws, naming the first id it could not find. getRoot returns the same root view
 * that bind received, cast to ConstraintLayout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class BillboardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layIndicators;

  @NonNull
  public final MarkReadRecyclerView rvBillboards;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final View vDivide;

  private BillboardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layIndicators, @NonNull MarkReadRecyclerView rvBillboards,
      @NonNull TextView tvRankTitle, @NonNull View vDivide) {
    this.rootView = rootView;
    this.layIndicators = layIndicators;
    this.rvBillboards = rvBillboards;
    this.tvRankTitle = tvRankTitle;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its root gets that parent's layout params, but it
    // is not attached here. Attaching happens only through addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_billboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillboardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup break straight to the throw below while id still
    // holds the failing id. Control reaches the return only when all four views are found.
    missingId: {
      id = R.id.layIndicators;
      LinearLayout layIndicators = rootView.findViewById(id);
      if (layIndicators == null) {
        break missingId;
      }

      id = R.id.rvBillboards;
      MarkReadRecyclerView rvBillboards = rootView.findViewById(id);
      if (rvBillboards == null) {
        break missingId;
      }

      id = R.id.tvRankTitle;
      TextView tvRankTitle = rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.vDivide;
      View vDivide = rootView.findViewById(id);
      if (vDivide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new BillboardListBinding((ConstraintLayout) rootView, layIndicators, rvBillboards,
          tvRankTitle, vDivide);
    }
    // id is the last value assigned before the break, so the message names exactly the first
    // absent view, not any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
