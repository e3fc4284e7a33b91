/*
 * Wraps a ConstraintLayout holding one text view, tvPlayerDebugInfo; only bind exists, so the root
 * must come from an existing view tree.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PlayerDebugInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvPlayerDebugInfo;

  private PlayerDebugInfoBinding(ConstraintLayout rootView,
      TextView tvPlayerDebugInfo) {
    this.rootView = rootView;
    this.tvPlayerDebugInfo = tvPlayerDebugInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only if tvPlayerDebugInfo is found under rootView; otherwise the id is
   * resolved to its resource name and a NullPointerException names it. The root must be a
   * ConstraintLayout or the cast fails.
   */
  public static PlayerDebugInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvPlayerDebugInfo;
      TextView tvPlayerDebugInfo = (TextView) rootView.findViewById(id);
      if (tvPlayerDebugInfo == null) {
        break missingId;
      }

      return new PlayerDebugInfoBinding((ConstraintLayout) rootView, tvPlayerDebugInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
