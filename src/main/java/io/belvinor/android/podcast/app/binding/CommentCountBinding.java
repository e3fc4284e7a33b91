/*
 * Wraps an existing comment-count view tree whose root must be a ConstraintLayout, holding its
 * comment icon and count text. Only bind is offered, so the caller supplies a root view it already
 * has.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class CommentCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final TextView tvCommentCount;

  private CommentCountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivComment,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the icon first and then the count text. If either one is absent, the first absent id
   * is turned into its resource name and thrown in a NullPointerException.
   */
  @NonNull
  public static CommentCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivComment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // Both children were found; the cast requires the supplied root to be a ConstraintLayout.
      return new CommentCountBinding((ConstraintLayout) rootView, ivComment, tvCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
