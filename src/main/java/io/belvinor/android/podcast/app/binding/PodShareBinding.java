/*
 * Gives callers the views of the pod share layout. The ConstraintLayout root holds three pod
 * images, a share bar and a share-info area, a horizontally scrolling row of share entries, a
 * RefreshLayout, a RecyclerView, and a child with id toolbar that is wrapped in a
 * ShareSheetBinding. Only bind is offered, so the caller inflates the layout itself and passes the
 * root in. bind walks fifteen ids in alphabetical order and creates the nested binding the moment
 * its view is found. On the first failure, bind throws with that id's resource name.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.refresh.RefreshLayout;

public final class PodShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing. It only takes up room in the layout.
   */
  @NonNull
  public final Space anchorRvBottom;

  @NonNull
  public final Barrier barrierPodPics;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPod1;

  @NonNull
  public final ImageView ivPod2;

  @NonNull
  public final ImageView ivPod3;

  @NonNull
  public final RefreshLayout layRefresh;

  @NonNull
  public final ConstraintLayout layShareBar;

  @NonNull
  public final HorizontalScrollView layShareEntries;

  @NonNull
  public final ConstraintLayout layShareInfo;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds a ShareSheetBinding built from the view with id toolbar, not the view itself. Callers
   * reach that view through the nested binding.
   */
  @NonNull
  public final ShareSheetBinding toolbar;

  @NonNull
  public final TextView tvChosenPods;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed a null check
   * before it is stored.
   */
  private PodShareBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchorRvBottom,
      @NonNull Barrier barrierPodPics, @NonNull ImageView ivClose, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPod1, @NonNull ImageView ivPod2, @NonNull ImageView ivPod3,
      @NonNull RefreshLayout layRefresh, @NonNull ConstraintLayout layShareBar,
      @NonNull HorizontalScrollView layShareEntries, @NonNull ConstraintLayout layShareInfo,
      @NonNull RecyclerView rvList, @NonNull ShareSheetBinding toolbar,
      @NonNull TextView tvChosenPods, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.anchorRvBottom = anchorRvBottom;
    this.barrierPodPics = barrierPodPics;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivPod1 = ivPod1;
    this.ivPod2 = ivPod2;
    this.ivPod3 = ivPod3;
    this.layRefresh = layRefresh;
    this.layShareBar = layShareBar;
    this.layShareEntries = layShareEntries;
    this.layShareInfo = layShareInfo;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvChosenPods = tvChosenPods;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate overload exists in this class, so this is the only entry point. rootView must
   * already be the inflated share layout.
   */
  @NonNull
  public static PodShareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that was
    // not found, for the message at the end.
    int id;
    // Ids are checked alphabetically and the block exits at the first null. If ivPod2 and ivPod3
    // were both missing, only ivPod2 would be reported.
    missingId: {
      id = R.id.anchorRvBottom;
      Space anchorRvBottom = rootView.findViewById(id);
      if (anchorRvBottom == null) {
        break missingId;
      }

      id = R.id.barrierPodPics;
      Barrier barrierPodPics = rootView.findViewById(id);
      if (barrierPodPics == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivPod1;
      ImageView ivPod1 = rootView.findViewById(id);
      if (ivPod1 == null) {
        break missingId;
      }

      id = R.id.ivPod2;
      ImageView ivPod2 = rootView.findViewById(id);
      if (ivPod2 == null) {
        break missingId;
      }

      id = R.id.ivPod3;
      ImageView ivPod3 = rootView.findViewById(id);
      if (ivPod3 == null) {
        break missingId;
      }

      id = R.id.layRefresh;
      RefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layShareBar;
      ConstraintLayout layShareBar = rootView.findViewById(id);
      if (layShareBar == null) {
        break missingId;
      }

      id = R.id.layShareEntries;
      HorizontalScrollView layShareEntries = rootView.findViewById(id);
      if (layShareEntries == null) {
        break missingId;
      }

      id = R.id.layShareInfo;
      ConstraintLayout layShareInfo = rootView.findViewById(id);
      if (layShareInfo == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only needed as the input to
      // ShareSheetBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so anything the nested bind throws surfaces before
      // tvChosenPods and tvShareTitle are checked.
      ShareSheetBinding binding_toolbar = ShareSheetBinding.bind(toolbar);

      id = R.id.tvChosenPods;
      TextView tvChosenPods = rootView.findViewById(id);
      if (tvChosenPods == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after all fifteen lookups have passed.
      return new PodShareBinding((ConstraintLayout) rootView, anchorRvBottom, barrierPodPics,
          ivClose, ivEdit, ivPod1, ivPod2, ivPod3, layRefresh, layShareBar, layShareEntries,
          layShareInfo, rvList, binding_toolbar, tvChosenPods, tvShareTitle);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
