/*
 * Wraps the episode collection header layout, exposing its close, picture and share icons and its
 * description and title texts. inflate creates the tree without attaching it, optionally adds it
 * to the parent, then hands it to bind. bind looks up the five children by id in field order, and
 * the first absent child aborts binding with a NullPointerException carrying its resource name.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class EpiCollHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private EpiCollHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic, @NonNull ImageView ivShare, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpiCollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view while still using parent for
    // layout params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_holder_epi_coll_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpiCollHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a break, id still holds the id that failed, because each step assigns id before its
    // lookup. For example, with ivPic missing, ivShare, tvDesc and tvTitle are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, and this cast runs only after all five lookups
      // succeed.
      return new EpiCollHeaderBinding((ConstraintLayout) rootView, ivClose, ivPic, ivShare, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
