/*
 * Binds the view_holder_notice_like layout: a ConstraintLayout root with four avatar images, a
 * like icon, a SliceTextView and two text views. inflate creates the tree, optionally attaches it,
 * and passes it to bind. bind resolves the eight views by id in field order and throws on the
 * first missing one. Callers reach the views through the public final fields after that single
 * bind.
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

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class ViewHolderNoticeLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAvatar0, ivAvatar1 and ivAvatar2 are separate required fields, so bind fails unless all
   * three ids are present in the layout.
   */
  @NonNull
  public final ImageView ivAvatar0;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatarMore;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final SliceTextView stvLikeInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublishTime;

  private ViewHolderNoticeLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar0, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2,
      @NonNull ImageView ivAvatarMore, @NonNull ImageView ivLike,
      @NonNull SliceTextView stvLikeInfo, @NonNull TextView tvContent,
      @NonNull TextView tvPublishTime) {
    this.rootView = rootView;
    this.ivAvatar0 = ivAvatar0;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatarMore = ivAvatarMore;
    this.ivLike = ivLike;
    this.stvLikeInfo = stvLikeInfo;
    this.tvContent = tvContent;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNoticeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. The optional attach uses
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_notice_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNoticeLikeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Lookup order matters only for the error: with ivAvatar1 and tvContent both missing, only
    // ivAvatar1 is reported.
    missingId: {
      id = R.id.ivAvatar0;
      ImageView ivAvatar0 = rootView.findViewById(id);
      if (ivAvatar0 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatarMore;
      ImageView ivAvatarMore = rootView.findViewById(id);
      if (ivAvatarMore == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.stvLikeInfo;
      SliceTextView stvLikeInfo = rootView.findViewById(id);
      if (stvLikeInfo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // The cast runs after all eight lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ViewHolderNoticeLikeBinding((ConstraintLayout) rootView, ivAvatar0, ivAvatar1,
          ivAvatar2, ivAvatarMore, ivLike, stvLikeInfo, tvContent, tvPublishTime);
    }
    // Reached only by a break. getResourceName gives package:id/entry form, for example a message
    // ending in :id/stvLikeInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
