/*
 * Binds a LinearLayout-rooted layout with one ImageView and one TextView, looked up by the same
 * ivEmpty and tvEmpty ids as RvLayoutEmptyBinding but inflated from utils_rv_layout_hori_empty.
 * inflate creates the root detached and adds it to parent only when asked; bind then resolves both
 * children and fails on the first missing one.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.utils.R;

public final class RvLayoutHoriEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  private RvLayoutHoriEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLayoutHoriEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from RvLayoutEmptyBinding, so both bindings expose
    // identical fields over different layouts.
    View root = inflater.inflate(R.layout.utils_rv_layout_hori_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvLayoutHoriEmptyBinding.bind(root);
  }

  @NonNull
  public static RvLayoutHoriEmptyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a miss can name it.
    int id;
    // ivEmpty is checked first; when both ids are missing the exception reports ivEmpty.
    missingId: {
      id = R.id.ivEmpty;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new RvLayoutHoriEmptyBinding((LinearLayout) rootView, emptyIcon, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
