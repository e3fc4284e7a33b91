/*
 * Binds the views of the view_holder_comment layout into final typed fields, with a
 * ConstraintLayout root. inflate creates the layout and delegates to bind. bind finds each
 * required id in turn and builds the instance only when none is missing; otherwise it throws a
 * NullPointerException that names the first missing id. SliceTextView and LottieAnimationView are
 * looked up exactly like the platform views.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class CommentViewHolderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the other fields are public because they are fixed once bind has
   * built the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierAvatarOrSubtitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layReplied;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View likeArea;

  @NonNull
  public final LottieAnimationView ltLike;

  @NonNull
  public final SliceTextView stvContent;

  @NonNull
  public final SliceTextView stvReplied1;

  @NonNull
  public final SliceTextView stvReplied2;

  @NonNull
  public final SliceTextView stvScreenName;

  @NonNull
  public final TextView tvAuthorSubtitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreReplied;

  @NonNull
  public final TextView tvToggleCollapse;

  @NonNull
  public final TextView tvTopTag;

  private CommentViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAvatarOrSubtitle, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layReplied, @NonNull View likeArea, @NonNull LottieAnimationView ltLike,
      @NonNull SliceTextView stvContent, @NonNull SliceTextView stvReplied1,
      @NonNull SliceTextView stvReplied2, @NonNull SliceTextView stvScreenName,
      @NonNull TextView tvAuthorSubtitle, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMoreReplied, @NonNull TextView tvToggleCollapse,
      @NonNull TextView tvTopTag) {
    this.rootView = rootView;
    this.barrierAvatarOrSubtitle = barrierAvatarOrSubtitle;
    this.ivAvatar = ivAvatar;
    this.layReplied = layReplied;
    this.likeArea = likeArea;
    this.ltLike = ltLike;
    this.stvContent = stvContent;
    this.stvReplied1 = stvReplied1;
    this.stvReplied2 = stvReplied2;
    this.stvScreenName = stvScreenName;
    this.tvAuthorSubtitle = tvAuthorSubtitle;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreReplied = tvMoreReplied;
    this.tvToggleCollapse = tvToggleCollapse;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no single-argument overload, so callers always name a parent and choose whether
   * to attach. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static CommentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, each from rootView downward. The first null leaves the
   * labeled block, so no later id is checked. A view of the wrong class fails with
   * ClassCastException at its assignment rather than with the missing-view message.
   */
  @NonNull
  public static CommentViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrierAvatarOrSubtitle;
      Barrier barrierAvatarOrSubtitle = rootView.findViewById(id);
      if (barrierAvatarOrSubtitle == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layReplied;
      LinearLayout layReplied = rootView.findViewById(id);
      if (layReplied == null) {
        break missingId;
      }

      id = R.id.likeArea;
      View likeArea = rootView.findViewById(id);
      if (likeArea == null) {
        break missingId;
      }

      id = R.id.ltLike;
      LottieAnimationView ltLike = rootView.findViewById(id);
      if (ltLike == null) {
        break missingId;
      }

      id = R.id.stvContent;
      SliceTextView stvContent = rootView.findViewById(id);
      if (stvContent == null) {
        break missingId;
      }

      id = R.id.stvReplied1;
      SliceTextView stvReplied1 = rootView.findViewById(id);
      if (stvReplied1 == null) {
        break missingId;
      }

      id = R.id.stvReplied2;
      SliceTextView stvReplied2 = rootView.findViewById(id);
      if (stvReplied2 == null) {
        break missingId;
      }

      id = R.id.stvScreenName;
      SliceTextView stvScreenName = rootView.findViewById(id);
      if (stvScreenName == null) {
        break missingId;
      }

      id = R.id.tvAuthorSubtitle;
      TextView tvAuthorSubtitle = rootView.findViewById(id);
      if (tvAuthorSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMoreReplied;
      TextView tvMoreReplied = rootView.findViewById(id);
      if (tvMoreReplied == null) {
        break missingId;
      }

      id = R.id.tvToggleCollapse;
      TextView tvToggleCollapse = rootView.findViewById(id);
      if (tvToggleCollapse == null) {
        break missingId;
      }

      id = R.id.tvTopTag;
      TextView tvTopTag = rootView.findViewById(id);
      if (tvTopTag == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new CommentViewHolderBinding((ConstraintLayout) rootView, barrierAvatarOrSubtitle,
          ivAvatar, layReplied, likeArea, ltLike, stvContent, stvReplied1, stvReplied2, stvScreenName,
          tvAuthorSubtitle, tvLikeCount, tvMoreReplied, tvToggleCollapse, tvTopTag);
    }
    // Reports the first missing id by resource name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
