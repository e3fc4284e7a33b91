/*
 * Gives callers the views of the upgrade tip dialog layout: a LinearLayout root with a close
 * image, three numbered sets of image, container, title and description, and a view-more text.
 * bind finds all fourteen children by id in alphabetical order. That order groups the lookups by
 * kind rather than by set number, so every image is checked before any container or text. The
 * first missing id aborts bind with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class UpgradeTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  /**
   * The numbered fields line up only by suffix: layTip1, ivPic1, tvTitle1 and tvDesc1 share the
   * number 1. This class ties them together in no other way.
   */
  @NonNull
  public final ConstraintLayout layTip1;

  @NonNull
  public final ConstraintLayout layTip2;

  @NonNull
  public final ConstraintLayout layTip3;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private, so bind is the only way to get an instance, and no field can hold null.
   */
  private UpgradeTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic1, @NonNull ImageView ivPic2, @NonNull ImageView ivPic3,
      @NonNull ConstraintLayout layTip1, @NonNull ConstraintLayout layTip2,
      @NonNull ConstraintLayout layTip3, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.layTip1 = layTip1;
    this.layTip2 = layTip2;
    this.layTip3 = layTip3;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params for the root and leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.layout_upgrade_tip_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeTipDialogBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break the message names the view that was not found.
    int id;
    // Lookup stops at the first null. If tvDesc2 and tvTitle1 were both missing, the error would
    // name tvDesc2, because every desc id is checked before any title id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPic1;
      ImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      ImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivPic3;
      ImageView ivPic3 = rootView.findViewById(id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.layTip1;
      ConstraintLayout layTip1 = rootView.findViewById(id);
      if (layTip1 == null) {
        break missingId;
      }

      id = R.id.layTip2;
      ConstraintLayout layTip2 = rootView.findViewById(id);
      if (layTip2 == null) {
        break missingId;
      }

      id = R.id.layTip3;
      ConstraintLayout layTip3 = rootView.findViewById(id);
      if (layTip3 == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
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

      id = R.id.tvTitle3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new UpgradeTipDialogBinding((LinearLayout) rootView, ivClose, ivPic1, ivPic2, ivPic3,
          layTip1, layTip2, layTip3, tvDesc1, tvDesc2, tvDesc3, tvTitle1, tvTitle2, tvTitle3,
          tvViewMore);
    }
    // getResourceName returns package:type/entry, so a missing tvViewMore gives a message ending
    // in id/tvViewMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
