/*
 * Holds the views of the view_holder_pod_bulletin layout. inflate builds the tree and passes its
 * root to bind, which looks up seven required children by id: two plain Views, two ImageViews and
 * three TextViews. The first null lookup ends the search and is reported by name. Otherwise the
 * root ConstraintLayout and all seven are stored in public final fields.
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

public final class ViewHolderPodBulletinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final ImageView ivBulletin;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private ViewHolderPodBulletinBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull ImageView ivBulletin, @NonNull ImageView ivMore, @NonNull TextView tvContent,
      @NonNull TextView tvPublishDate, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.ivBulletin = ivBulletin;
    this.ivMore = ivMore;
    this.tvContent = tvContent;
    this.tvPublishDate = tvPublishDate;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPodBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the bulletin's own root, which bind casts, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.view_holder_pod_bulletin, parent, false);
    // addView needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. findViewById only searches it and its descendants, and
   * the final cast needs a ConstraintLayout.
   */
  @NonNull
  public static ViewHolderPodBulletinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.anchor;
      // anchor and vBg are bound as plain View, so only their presence is checked, not their
      // widget type.
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.ivBulletin;
      ImageView ivBulletin = rootView.findViewById(id);
      if (ivBulletin == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPublishDate;
      TextView tvPublishDate = rootView.findViewById(id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ViewHolderPodBulletinBinding((ConstraintLayout) rootView, anchor, ivBulletin, ivMore,
          tvContent, tvPublishDate, tvTitle, vBg);
    }
    // id holds the failed lookup. For instance, it is the tvContent id if anchor, ivBulletin and
    // ivMore were found but tvContent was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
