/*
 * Binds the picture browser layout: a FrameLayout root holding an ImageView named for GIFs and a
 * SubsamplingScaleImageView from the subsampling-scale-image-view library. inflate builds the tree
 * from the layout resource and calls bind. bind resolves both children and throws for the first
 * one it cannot find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.podcast.cosmos.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PictureBrowserBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final SubsamplingScaleImageView scaleImageView;

  private PictureBrowserBinding2(@NonNull FrameLayout rootView, @NonNull ImageView ivGif,
      @NonNull SubsamplingScaleImageView scaleImageView) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.scaleImageView = scaleImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBrowserBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below is the only place the root joins parent, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_picture_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBrowserBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The GIF view is looked up before the scale view, so if both are absent the error names
    // ivGif.
    missingId: {
      id = R.id.ivGif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.scaleImageView;
      // The lookup type is SubsamplingScaleImageView, so a different view class under this id
      // throws ClassCastException on assignment.
      SubsamplingScaleImageView scaleImageView = rootView.findViewById(id);
      if (scaleImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike most sibling bindings that cast to
      // ConstraintLayout.
      return new PictureBrowserBinding2((FrameLayout) rootView, ivGif, scaleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
