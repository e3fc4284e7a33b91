/*
 * Holds typed references to the icon, title and description views of the layout_episode_more_item
 * layout. inflate builds the tree and hands its root to bind, which finds each child by id. bind
 * either returns a binding or throws an exception naming the first view it could not find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutEpisodeMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionDescText;

  @NonNull
  public final TextView actionTitleText;

  private LayoutEpisodeMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionIcon, @NonNull TextView actionDescText,
      @NonNull TextView actionTitleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionDescText = actionDescText;
    this.actionTitleText = actionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpisodeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent; the parent only
    // supplies layout params. attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_episode_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpisodeMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block reports the first missing view in
    // lookup order.
    missingId: {
      id = R.id.ivActionIcon;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.tvActionDesc;
      TextView actionDescText = rootView.findViewById(id);
      if (actionDescText == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView actionTitleText = rootView.findViewById(id);
      if (actionTitleText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new LayoutEpisodeMoreItemBinding((LinearLayout) rootView, actionIcon, actionDescText,
          actionTitleText);
    }
    // getResourceName gives package:type/entry, so a missing tvActionDesc yields "Missing required
    // view with ID: <package>:id/tvActionDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
