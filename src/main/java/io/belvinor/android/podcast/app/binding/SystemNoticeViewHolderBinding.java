/*
 * Binds one row of the view_holder_system_notice layout: a Barrier, a message image and title,
 * content, time and see-details texts. Rows come from inflate, which forwards the new root to
 * bind, or from bind on an existing root. bind checks six child ids in order, aliases the root as
 * container, and throws a NullPointerException naming the first absent id. Any instance it returns
 * has all fields non-null.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class SystemNoticeViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier helper with its own id, so bind requires it to be present like any
   * visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView messageImage;

  /**
   * Holds the same object as rootView, taken from the root by a cast and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView seeDetailsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private SystemNoticeViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView messageImage,
      @NonNull ConstraintLayout container, @NonNull TextView contentText,
      @NonNull TextView seeDetailsText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.messageImage = messageImage;
    this.container = container;
    this.contentText = contentText;
    this.seeDetailsText = seeDetailsText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches instead. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the failure path reports the first missing view
    // and later ids are never checked.
    missingId: {
      id = R.id.barrier;
      // findViewById finds the Barrier like any other child because it is itself a View.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      // The root cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before tvContent is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      TextView seeDetailsText = rootView.findViewById(id);
      if (seeDetailsText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root appears twice, as rootView and through container.
      return new SystemNoticeViewHolderBinding((ConstraintLayout) rootView, barrier, messageImage,
          container, contentText, seeDetailsText, timeText, titleText);
    }
    // getResourceName turns the failing id into its qualified package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
