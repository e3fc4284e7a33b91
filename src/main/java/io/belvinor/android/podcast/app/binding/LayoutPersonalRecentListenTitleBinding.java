/*
 * Binds the layout_personal_recent_listen_title layout, a ConstraintLayout root with one image
 * view and one text view. inflate creates the tree, and bind finds both children by id, returning
 * a binding only when each is present.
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

public final class LayoutPersonalRecentListenTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recentIcon;

  @NonNull
  public final TextView hiddenText;

  private LayoutPersonalRecentListenTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recentIcon, @NonNull TextView hiddenText) {
    this.rootView = rootView;
    this.recentIcon = recentIcon;
    this.hiddenText = hiddenText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalRecentListenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs. Attaching is
    // then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_personal_recent_listen_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalRecentListenTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before tvHidden. When both are absent, the error names ivRecentIcon,
      // because id holds the id of the lookup that failed first.
      id = R.id.ivRecentIcon;
      ImageView recentIcon = rootView.findViewById(id);
      if (recentIcon == null) {
        break missingId;
      }

      id = R.id.tvHidden;
      TextView hiddenText = rootView.findViewById(id);
      if (hiddenText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPersonalRecentListenTitleBinding((ConstraintLayout) rootView, recentIcon,
          hiddenText);
    }
    // The message is the fixed prefix followed by a package:type/entry name, such as
    // <package>:id/tvHidden.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
