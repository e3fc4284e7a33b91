/*
 * Binds the activity_record_select layout: a ConstraintLayout root with cancel and logo images, a
 * RecyclerView of podcasts and two text views. inflate with no parent leaves the root unattached;
 * the three-argument form inflates with an optional parent and then calls bind. bind checks each
 * id in order and throws a NullPointerException with the resource name of the first missing one,
 * or else returns a binding whose fields never change.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class RecordSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCancel;

  public final ImageView ivLogo;

  public final ConstraintLayout layout;

  public final RecyclerView rvPodcasts;

  public final TextView tvCopyToClipboard;

  public final TextView tvTitle;

  private RecordSelectBinding(ConstraintLayout rootView, ImageView ivCancel,
      ImageView ivLogo, ConstraintLayout layout,
      RecyclerView rvPodcasts, TextView tvCopyToClipboard,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivLogo = ivLogo;
    this.layout = layout;
    this.rvPodcasts = rvPodcasts;
    this.tvCopyToClipboard = tvCopyToClipboard;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, no parent layout params apply and addView is
   * skipped, so the caller must attach the returned root itself.
   */
  public static RecordSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // layout is the root cast, not a looked-up child, so no id is set for it and it cannot fail
      // the missing check; layout and getRoot() thus refer to the same view.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rvPodcasts;
      RecyclerView rvPodcasts = (RecyclerView) rootView.findViewById(id);
      if (rvPodcasts == null) {
        break missingId;
      }

      id = R.id.tvCopyToClipboard;
      TextView tvCopyToClipboard = (TextView) rootView.findViewById(id);
      if (tvCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecordSelectBinding((ConstraintLayout) rootView, ivCancel, ivLogo, layout,
          rvPodcasts, tvCopyToClipboard, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
