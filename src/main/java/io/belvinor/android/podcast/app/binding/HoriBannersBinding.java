/*
 * Wraps the horizontal banners layout: a FrameLayout root holding a row of indicators and a
 * MarkReadRecyclerView for the banners. inflate produces the tree without attaching inside the
 * inflater, adds it to the parent on request and passes it to bind. bind resolves layIndicators,
 * then rvHoriBanners, and builds the holder only when both exist.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class HoriBannersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout indicatorsLayout;

  @NonNull
  public final MarkReadRecyclerView bannerList;

  private HoriBannersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout indicatorsLayout,
      @NonNull MarkReadRecyclerView bannerList) {
    this.rootView = rootView;
    this.indicatorsLayout = indicatorsLayout;
    this.bannerList = bannerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoriBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hori_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoriBannersBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.layIndicators;
      LinearLayout indicatorsLayout = rootView.findViewById(id);
      if (indicatorsLayout == null) {
        break missingId;
      }

      id = R.id.rvHoriBanners;
      // findViewById is generic, so the assignment casts the result; a view with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      MarkReadRecyclerView bannerList = rootView.findViewById(id);
      if (bannerList == null) {
        break missingId;
      }

      return new HoriBannersBinding((FrameLayout) rootView, indicatorsLayout, bannerList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
