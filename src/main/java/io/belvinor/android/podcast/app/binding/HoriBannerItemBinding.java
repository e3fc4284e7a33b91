/*
 * Binds a horizontal banner item layout: a ConstraintLayout root with a close icon and a picture.
 * inflate creates the tree and optionally adds it to the parent. bind then resolves ivClose before
 * ivPic and throws for the first one not found, so the message identifies exactly one missing id
 * even if both are gone.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class HoriBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView picView;

  private HoriBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView,
      @NonNull ImageView picView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.picView = picView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoriBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_hori_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoriBannerItemBinding bind(@NonNull View rootView) {
    // Two lookups give three outcomes: both found builds the holder, a missing ivClose is reported
    // whatever the state of ivPic, and ivPic is reported only when ivClose exists.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.ivClose;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      // Both images are found by id inside the root, while the root itself is cast, so the layout
      // must have a ConstraintLayout at the top.
      return new HoriBannerItemBinding((ConstraintLayout) rootView, closeView, picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
