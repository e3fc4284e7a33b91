/*
 * Binds the view_holder_push_setting row, a ConstraintLayout root with an ImageView, a
 * SwitchCompat and a title TextView. inflate loads the row and passes it to bind. bind looks up
 * ivPodcast, swPush and tvTitle in that order and throws on the first absent one, so a returned
 * binding holds all three views.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PushSettingViewHolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView podcastIcon;

  /**
   * This is an AppCompat SwitchCompat, found by the swPush ID.
   */
  public final SwitchCompat pushToggle;

  public final TextView titleText;

  private PushSettingViewHolderBinding(final ConstraintLayout rootView,
      final ImageView podcastIcon, final SwitchCompat pushToggle, final TextView titleText) {
    this.rootView = rootView;
    this.podcastIcon = podcastIcon;
    this.pushToggle = pushToggle;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PushSettingViewHolderBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.ivPodcast;
      ImageView podcastIcon = rootView.findViewById(id);
      if (podcastIcon == null) {
        break missingId;
      }

      id = R.id.swPush;
      SwitchCompat pushToggle = rootView.findViewById(id);
      if (pushToggle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws here.
      return new PushSettingViewHolderBinding((ConstraintLayout) rootView, podcastIcon, pushToggle,
          titleText);
    }
    // Example: a row without swPush leaves id at R.id.swPush, and the message carries that full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PushSettingViewHolderBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Rows are inflated unattached, so parent only supplies layout params. Pass attachToParent as
    // true only with a non-null parent.
    final View root = inflater.inflate(R.layout.view_holder_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
