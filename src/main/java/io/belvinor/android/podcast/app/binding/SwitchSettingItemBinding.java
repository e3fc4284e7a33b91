/*
 * Binds the layout_switch_setting_item layout, a ConstraintLayout root with an icon, a
 * SwitchCompat toggle, a description TextView and a title TextView. inflate loads the layout and
 * passes it to bind. bind looks up ivIcon, swToggle, tvDesc and tvTitle in order and throws on the
 * first one absent, so a returned binding holds all four views non-null.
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

public final class SwitchSettingItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final SwitchCompat toggle;

  public final TextView descText;

  public final TextView titleText;

  private SwitchSettingItemBinding(final ConstraintLayout rootView, final ImageView icon,
      final SwitchCompat toggle, final TextView descText, final TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.toggle = toggle;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If several views are absent, only the earliest in the order ivIcon, swToggle, tvDesc, tvTitle
   * is reported.
   */
  public static SwitchSettingItemBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.swToggle;
      SwitchCompat toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SwitchSettingItemBinding((ConstraintLayout) rootView, icon, toggle, descText,
          titleText);
    }
    // Example: with the description taken out of the layout, id is R.id.tvDesc when the break
    // runs, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SwitchSettingItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached, and attaching it below needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_switch_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
