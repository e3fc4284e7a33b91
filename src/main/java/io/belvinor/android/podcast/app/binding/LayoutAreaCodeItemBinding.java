/*
 * Binds a single entry of the layout_area_code_item layout: a content RelativeLayout and three
 * texts for the country code, name and title. An entry is produced by inflating the layout and
 * passing its root to bind, or by calling bind on an existing root. bind succeeds only when the
 * root is a LinearLayout and all four ids resolve.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutAreaCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from layContent and held apart from the root, so callers can style or hide the content
   * area without touching the outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextView countryTitleText;

  private LayoutAreaCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView countryCodeText,
      @NonNull TextView countryNameText, @NonNull TextView countryTitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countryCodeText = countryCodeText;
    this.countryNameText = countryNameText;
    this.countryTitleText = countryTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreaCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no parent-generated layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreaCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always sees the layout's own root, not the parent;
    // attaching is done by addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_area_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreaCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves it on the first id not found. If
    // tvCountryName is absent, for example, tvCountryTitle is never looked up.
    missingId: {
      id = R.id.layContent;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView countryCodeText = rootView.findViewById(id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView countryNameText = rootView.findViewById(id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.tvCountryTitle;
      TextView countryTitleText = rootView.findViewById(id);
      if (countryTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new LayoutAreaCodeItemBinding((LinearLayout) rootView, contentLayout, countryCodeText,
          countryNameText, countryTitleText);
    }
    // Resolves the failing id to its qualified name so the message names the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
