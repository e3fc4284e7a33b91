/*
 * Binds the vh_discover_view_all_pickers layout, a FrameLayout root holding one required TextView,
 * either by inflating it or from an existing view.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class VhDiscoverViewAllPickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name differs from its id, tvViewAllPickers.
   */
  @NonNull
  public final TextView viewAllPickers;

  private VhDiscoverViewAllPickersBinding(@NonNull FrameLayout rootView,
      @NonNull TextView viewAllPickers) {
    this.rootView = rootView;
    this.viewAllPickers = viewAllPickers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added with addView
   * after being inflated unattached.
   */
  @NonNull
  public static VhDiscoverViewAllPickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_discover_view_all_pickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscoverViewAllPickersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvViewAllPickers;
      TextView viewAllPickers = rootView.findViewById(id);
      if (viewAllPickers == null) {
        break missingId;
      }

      return new VhDiscoverViewAllPickersBinding((FrameLayout) rootView, viewAllPickers);
    }
    // Only one lookup precedes this, so id here is always R.id.tvViewAllPickers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
