/*
 * Binds the vh_billboard_vh_title layout, a ConstraintLayout root holding a title text and a
 * second text. A single three-argument inflate leads into bind, which checks both texts and throws
 * naming the first one absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class VhBillboardTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBillboardTitle;

  @NonNull
  public final TextView tvTipMore;

  private VhBillboardTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBillboardTitle, @NonNull TextView tvTipMore) {
    this.rootView = rootView;
    this.tvBillboardTitle = tvBillboardTitle;
    this.tvTipMore = tvTipMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBillboardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is vh_billboard_vh_title, a name that does not match this class's
    // name. Attach is false so the parent gives only layout parameters, and addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_billboard_vh_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhBillboardTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first child not found.
    missingId: {
      id = R.id.tvBillboardTitle;
      TextView tvBillboardTitle = rootView.findViewById(id);
      if (tvBillboardTitle == null) {
        break missingId;
      }

      id = R.id.tvTipMore;
      TextView tvTipMore = rootView.findViewById(id);
      if (tvTipMore == null) {
        break missingId;
      }

      // Both texts were found, so the only remaining failure is a ClassCastException if the root
      // is not a ConstraintLayout.
      return new VhBillboardTitleBinding((ConstraintLayout) rootView, tvBillboardTitle, tvTipMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
