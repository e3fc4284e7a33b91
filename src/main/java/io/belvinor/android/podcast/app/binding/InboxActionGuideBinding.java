/*
 * Gives typed access to the four views of the view_holder_inbox_action_guide layout, whose root
 * must be a ConstraintLayout. inflate builds the layout and calls bind. bind checks each id in
 * turn and either constructs the binding or throws a NullPointerException naming the first id it
 * could not find.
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

import com.airbnb.lottie.LottieAnimationView;

public final class InboxActionGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ltGuide;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private InboxActionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ltGuide, @NonNull TextView tvClose, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ltGuide = ltGuide;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against the parent for layout params but never lets the inflater attach. It adds the
   * root itself only when asked, and then the parent must be non-null.
   */
  @NonNull
  public static InboxActionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_inbox_action_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks stop at the first null. For example, if ltGuide is missing, tvClose, tvDesc and
   * tvTitle are never searched for.
   */
  @NonNull
  public static InboxActionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ltGuide;
      LottieAnimationView ltGuide = rootView.findViewById(id);
      if (ltGuide == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass, so a wrong root type surfaces as
      // ClassCastException here.
      return new InboxActionGuideBinding((ConstraintLayout) rootView, ltGuide, tvClose, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
