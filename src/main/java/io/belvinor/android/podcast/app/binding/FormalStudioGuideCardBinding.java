/*
 * Binds the formal studio guide card layout to typed references for its close and guide icons and
 * its root container. inflate builds the view detached, attaches it if asked, then calls bind.
 * bind looks up the two icons by id and throws a NullPointerException naming the first one
 * missing.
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

public final class FormalStudioGuideCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ConstraintLayout layRoot;

  private FormalStudioGuideCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivGuide, @NonNull ConstraintLayout layRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGuide = ivGuide;
    this.layRoot = layRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormalStudioGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card root itself. The optional addView below then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_formal_studio_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormalStudioGuideCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // layRoot needs no lookup because it is the root view itself, so layRoot and getRoot()
      // return the same object and no missing-id error can name it. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layRoot = (ConstraintLayout) rootView;

      return new FormalStudioGuideCardBinding((ConstraintLayout) rootView, ivClose, ivGuide,
          layRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
