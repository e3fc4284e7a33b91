/*
 * Holds the six child views of the view_holder_mileage layout under a ConstraintLayout root.
 * inflate turns the layout into a view tree and hands it to bind, which checks each id in a fixed
 * order and builds an immutable binding only when every lookup succeeds. On the first failed
 * lookup the numeric id is mapped to its resource name and thrown in a NullPointerException, so a
 * layout missing any of these views cannot yield a partial binding.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class MileageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivPod;

  public final Space minLeftSpace;

  public final Space minRightSpace;

  public final View progressView;

  public final TextView tvPodTitle;

  public final TextView tvTime;

  private MileageBinding(ConstraintLayout rootView, ImageView ivPod,
      Space minLeftSpace, Space minRightSpace, View progressView,
      TextView tvPodTitle, TextView tvTime) {
    this.rootView = rootView;
    this.ivPod = ivPod;
    this.minLeftSpace = minLeftSpace;
    this.minRightSpace = minRightSpace;
    this.progressView = progressView;
    this.tvPodTitle = tvPodTitle;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added to it after
   * inflation rather than by the inflater.
   */
  public static MileageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_mileage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MileageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivPod;
      ImageView ivPod = (ImageView) rootView.findViewById(id);
      if (ivPod == null) {
        break missingId;
      }

      id = R.id.minLeftSpace;
      Space minLeftSpace = (Space) rootView.findViewById(id);
      if (minLeftSpace == null) {
        break missingId;
      }

      id = R.id.minRightSpace;
      Space minRightSpace = (Space) rootView.findViewById(id);
      if (minRightSpace == null) {
        break missingId;
      }

      id = R.id.progressView;
      // progressView is kept as a plain View with no cast, so the layout may use any view type for
      // this id; the other lookups throw ClassCastException if the view under their id has a
      // different type.
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvPodTitle;
      TextView tvPodTitle = (TextView) rootView.findViewById(id);
      if (tvPodTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new MileageBinding((ConstraintLayout) rootView, ivPod, minLeftSpace, minRightSpace,
          progressView, tvPodTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
