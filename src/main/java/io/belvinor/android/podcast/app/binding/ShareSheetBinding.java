/*
 * Binds a share sheet layout: a ConstraintLayout root with back, more and share icons and a cancel
 * label. There is no inflate, so callers pass a tree created elsewhere to bind. bind checks
 * ivBackButton, ivMore, ivShare and tvCancel in that order and constructs the holder only when all
 * four are present.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ShareSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView cancelText;

  private ShareSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView moreButton, @NonNull ImageView shareButton,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSheetBinding bind(@NonNull View rootView) {
    // After a break this names only the first missing view. For example, it names ivMore when
    // ivBackButton exists but ivMore does not, even if tvCancel is absent too.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.ivBackButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      return new ShareSheetBinding((ConstraintLayout) rootView, backButton, moreButton,
          shareButton, cancelText);
    }
    // The message joins a fixed prefix with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
