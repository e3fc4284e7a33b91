/*
 * Wraps an already inflated video animation layout whose root is a FrameLayout. It exposes a
 * cancel icon, a content container, a Space anchor, three texts and a custom animation view. No
 * inflate method is offered, so the caller passes the root to bind. bind finds the seven children
 * by id in field order and throws a NullPointerException naming the first missing one.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.player.videoanim.widget.VideoAnimationView;

public final class VideoAnimBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot() returns that type and callers must not expect a
   * ConstraintLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final Space logoAnchor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoAnimationView videoAnimView;

  private VideoAnimBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ConstraintLayout layContent, @NonNull Space logoAnchor,
      @NonNull TextView tvDescription, @NonNull TextView tvStart, @NonNull TextView tvTitle,
      @NonNull VideoAnimationView videoAnimView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.layContent = layContent;
    this.logoAnchor = logoAnchor;
    this.tvDescription = tvDescription;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.videoAnimView = videoAnimView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAnimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always names the last lookup attempted. For example, if videoAnimView is the only absent
    // child, six lookups succeed and the message names videoAnimView.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.layContent;
      ConstraintLayout layContent = rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.logoAnchor;
      Space logoAnchor = rootView.findViewById(id);
      if (logoAnchor == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoAnimView;
      // The assignment casts to VideoAnimationView, so a view of another class under this id
      // throws ClassCastException.
      VideoAnimationView videoAnimView = rootView.findViewById(id);
      if (videoAnimView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and runs only after all seven lookups succeed.
      return new VideoAnimBinding((FrameLayout) rootView, ivCancel, layContent, logoAnchor,
          tvDescription, tvStart, tvTitle, videoAnimView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
