/*
 * Holds typed references to the views of the layout_pilot_guide layout, with a ConstraintLayout
 * root, including a VideoAnimationView from the player package. inflate builds the layout and
 * calls bind. bind looks up each required id in order and constructs the binding only if all five
 * are present; otherwise it throws a NullPointerException naming the first missing id.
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

import io.belvinor.android.podcast.player.videoanim.widget.VideoAnimationView;

public final class PilotGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind only checks that this view exists and has this class. It does no setup on it, so any
   * configuration is left to the caller.
   */
  @NonNull
  public final VideoAnimationView videoAnimView;

  private PilotGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView tvDescription, @NonNull TextView tvIKnow, @NonNull TextView tvTitle,
      @NonNull VideoAnimationView videoAnimView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvDescription = tvDescription;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
    this.videoAnimView = videoAnimView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static PilotGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pilot_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order sets which id is reported when several are missing. For example, with both
   * ivCancel and videoAnimView absent, only ivCancel appears in the message.
   */
  @NonNull
  public static PilotGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = rootView.findViewById(id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoAnimView;
      VideoAnimationView videoAnimView = rootView.findViewById(id);
      if (videoAnimView == null) {
        break missingId;
      }

      // Reached only after every lookup passed. The cast requires the root to be a
      // ConstraintLayout.
      return new PilotGuideBinding((ConstraintLayout) rootView, ivCancel, tvDescription, tvIKnow,
          tvTitle, videoAnimView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
