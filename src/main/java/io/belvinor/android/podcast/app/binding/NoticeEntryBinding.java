/*
 * Gives typed access to a notice row made of two images and three texts, one of them an unread
 * indicator. inflate builds the row from its layout, attaches it to parent only when asked, and
 * returns what bind produces. bind finds the five children by id in field order and throws a
 * message naming the first one that is missing. Once an instance exists, each field refers to a
 * view that was found.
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

public final class NoticeEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMessageInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  private NoticeEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnter,
      @NonNull ImageView ivImage, @NonNull TextView tvMessageInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.ivImage = ivImage;
    this.tvMessageInfo = tvMessageInfo;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies LayoutParams; attachToParent true then adds
    // the row below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_notice_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // A null lookup breaks to the throw with id holding the failing id; for example, with ivEnter,
    // ivImage and tvMessageInfo present but tvTitle absent, id is R.id.tvTitle, tvUnread is never
    // searched, and the message names tvTitle.
    missingId: {
      id = R.id.ivEnter;
      // findViewById also matches the root itself and searches all descendants; the returned view
      // is cast to ImageView at this assignment, so a view of another class with this id throws
      // ClassCastException.
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvMessageInfo;
      TextView tvMessageInfo = rootView.findViewById(id);
      if (tvMessageInfo == null) {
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

      // Only reached when all five lookups succeeded; the root is cast to ConstraintLayout here,
      // so any other root class throws ClassCastException.
      return new NoticeEntryBinding((ConstraintLayout) rootView, ivEnter, ivImage, tvMessageInfo,
          tvTitle, tvUnread);
    }
    // getResourceName yields a package:type/entry name, which reads more clearly in the message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
