/*
 * Gives typed access to the views of the layout_pay_podcast_picture layout: an image and badge
 * plus several Space views and a header view. inflate inflates detached, attaches by hand if
 * asked, and passes the root to bind. bind checks each id in order and throws on the first absent
 * one. The root ConstraintLayout is stored as rootView and again as content.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutPayPodcastPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space badgeRightTopSpace;

  @NonNull
  public final Space gapSpace;

  /**
   * Typed as a plain View, so this id may belong to any view class.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView picture;

  /**
   * Same instance as rootView, obtained by casting the root, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Space picBottomSpace;

  @NonNull
  public final Space picRightSpace;

  private LayoutPayPodcastPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space badgeRightTopSpace, @NonNull Space gapSpace, @NonNull View headerView,
      @NonNull ImageView badge, @NonNull ImageView picture, @NonNull ConstraintLayout content,
      @NonNull Space picBottomSpace, @NonNull Space picRightSpace) {
    this.rootView = rootView;
    this.badgeRightTopSpace = badgeRightTopSpace;
    this.gapSpace = gapSpace;
    this.headerView = headerView;
    this.badge = badge;
    this.picture = picture;
    this.content = content;
    this.picBottomSpace = picBottomSpace;
    this.picRightSpace = picRightSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayPodcastPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root, not the parent. A non-null
    // parent only supplies layout params. This class has no overload without a parent.
    View root = inflater.inflate(R.layout.layout_pay_podcast_picture, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayPodcastPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.badgeRightTopSpace;
      // Each declared type is checked on assignment, so a view of another class under one of these
      // ids throws ClassCastException instead of reaching the missing-id path.
      Space badgeRightTopSpace = rootView.findViewById(id);
      if (badgeRightTopSpace == null) {
        break missingId;
      }

      id = R.id.gapSpace;
      Space gapSpace = rootView.findViewById(id);
      if (gapSpace == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // Runs after five lookups have passed. A root of another type throws ClassCastException
      // before picBtmSpace and picRightSpace are checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.picBtmSpace;
      Space picBottomSpace = rootView.findViewById(id);
      if (picBottomSpace == null) {
        break missingId;
      }

      id = R.id.picRightSpace;
      Space picRightSpace = rootView.findViewById(id);
      if (picRightSpace == null) {
        break missingId;
      }

      // The constructor receives the cast root twice, as rootView and as content.
      return new LayoutPayPodcastPictureBinding((ConstraintLayout) rootView, badgeRightTopSpace,
          gapSpace, headerView, badge, picture, content, picBottomSpace, picRightSpace);
    }
    // For example, if gapSpace and ivPic are both absent, the message names gapSpace, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
