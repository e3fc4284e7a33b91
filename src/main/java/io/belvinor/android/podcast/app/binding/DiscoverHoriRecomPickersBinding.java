/*
 * Gives typed access to a card with a close icon, a LinearLayout of indicators, a RecyclerView
 * list and two title texts. inflate creates the tree from its layout without attaching it,
 * attaches it afterwards if asked, and hands it to bind. bind looks up the five children by id in
 * field order. If any is absent it throws a NullPointerException naming that id; otherwise it
 * wraps them and the root in one instance whose fields never change.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class DiscoverHoriRecomPickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layIndicators;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private DiscoverHoriRecomPickersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layIndicators,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layIndicators = layIndicators;
    this.rvList = rvList;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverHoriRecomPickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the root's LayoutParams; the next step attaches
    // on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_discover_hori_recom_pickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverHoriRecomPickersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Each null lookup breaks out with id left at the failing id; for example, if rvList is
    // missing, ivClose and layIndicators pass, id equals R.id.rvList at the break, tvTitle1 and
    // tvTitle2 are never looked up, and the message names rvList.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layIndicators;
      LinearLayout layIndicators = rootView.findViewById(id);
      if (layIndicators == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The cast happens at this assignment, so an element with this id that is not a RecyclerView
      // throws ClassCastException instead of taking the missing-view path.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root cast here fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new DiscoverHoriRecomPickersBinding((ConstraintLayout) rootView, ivClose,
          layIndicators, rvList, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
