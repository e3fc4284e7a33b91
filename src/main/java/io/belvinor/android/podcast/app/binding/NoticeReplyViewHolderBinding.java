/*
 * Binds one row of the view_holder_notice_reply layout: an avatar image, a SliceTextView title, a
 * publish-time text and two reply-related texts. Rows come from inflate, which always hands its
 * new root to bind, or from bind on an existing root. bind checks five child ids in order and
 * throws on the first absent one. A constructed holder therefore always has every field set.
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

public final class NoticeReplyViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The title uses the custom SliceTextView type, so the stvTitle view must be that class or a
   * subclass.
   */
  @NonNull
  public final SliceTextView titleText;

  @NonNull
  public final TextView publishTimeText;

  /**
   * repliedText and replyText are bound from separate ids, tvReplied and tvReply, and must not be
   * swapped.
   */
  @NonNull
  public final TextView repliedText;

  @NonNull
  public final TextView replyText;

  private NoticeReplyViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull SliceTextView titleText,
      @NonNull TextView publishTimeText, @NonNull TextView repliedText,
      @NonNull TextView replyText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.publishTimeText = publishTimeText;
    this.repliedText = repliedText;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeReplyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params. With attachToParent true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_notice_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeReplyViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the failure path reports the first missing view.
    // Lookups after it are skipped.
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      // The assignment casts to SliceTextView, so a plain TextView under stvTitle throws
      // ClassCastException here.
      SliceTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView publishTimeText = rootView.findViewById(id);
      if (publishTimeText == null) {
        break missingId;
      }

      id = R.id.tvReplied;
      TextView repliedText = rootView.findViewById(id);
      if (repliedText == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the cast still requires a ConstraintLayout root.
      return new NoticeReplyViewHolderBinding((ConstraintLayout) rootView, avatarImage, titleText,
          publishTimeText, repliedText, replyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
