/*
 * Wraps an already inflated invitation row, exposing its arrow and icon images and its state,
 * title, unread and value texts. Only bind is offered, so the caller inflates the layout elsewhere
 * and passes its root. bind looks up the six children by id in field order and builds the holder
 * only when all are found. Otherwise it throws a NullPointerException with the missing id's
 * resource name.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class InvitationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvInvitationState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvValue;

  private InvitationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull TextView tvInvitationState, @NonNull TextView tvTitle,
      @NonNull TextView tvUnread, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvInvitationState = tvInvitationState;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id is the first missing one. For
    // example, if tvUnread and tvValue are both absent, only tvUnread is reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvInvitationState;
      TextView tvInvitationState = rootView.findViewById(id);
      if (tvInvitationState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The passed root must be a ConstraintLayout, and this cast throws ClassCastException
      // otherwise, after all lookups have succeeded.
      return new InvitationItemBinding((ConstraintLayout) rootView, ivArrow, ivIcon,
          tvInvitationState, tvTitle, tvUnread, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
