/*
 * Gives typed access to the five children of the view_holder_discover_header layout, a
 * ConstraintLayout containing a search area, a Lottie animation and a title. The three-argument
 * inflate creates the tree and passes its root to bind, the only source of instances. bind
 * searches in declaration order, and the first child it cannot find is named in a
 * NullPointerException. No later child is searched once one fails.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewHolderDiscoverHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout laySearchEntry;

  /**
   * This is a Lottie animation view. Like the plain widgets, it is required, and bind fails
   * without it.
   */
  @NonNull
  public final LottieAnimationView ltCosmos;

  @NonNull
  public final TextView tvTitle;

  private ViewHolderDiscoverHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout laySearchEntry, @NonNull LottieAnimationView ltCosmos,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.ivSearch = ivSearch;
    this.laySearchEntry = laySearchEntry;
    this.ltCosmos = ltCosmos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout parameters only. addView performs
    // the attach and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_discover_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiscoverHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup. For example, if flSearch and ivSearch exist but
    // laySearchEntry does not, id ends at R.id.laySearchEntry and ltCosmos and tvTitle are never
    // searched.
    missingId: {
      id = R.id.flSearch;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.laySearchEntry;
      RelativeLayout laySearchEntry = rootView.findViewById(id);
      if (laySearchEntry == null) {
        break missingId;
      }

      id = R.id.ltCosmos;
      LottieAnimationView ltCosmos = rootView.findViewById(id);
      if (ltCosmos == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHolderDiscoverHeaderBinding((ConstraintLayout) rootView, flSearch, ivSearch,
          laySearchEntry, ltCosmos, tvTitle);
    }
    // The numeric id is turned into its resource name so the message identifies the child
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
