/*
 * Binds layout_pick_like_guide, a constraint-layout root containing a linear layout, a Lottie
 * animation view and a text view. inflate routes the inflated root into bind. bind finds the three
 * children by id in order and builds the binding only when all of them exist. If one is missing,
 * bind throws a NullPointerException naming the first absent id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutPickLikeGuideBinding
    implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout likeGuideLayout;

  public final LottieAnimationView likeAnimation;

  public final TextView likeGuideText;

  private LayoutPickLikeGuideBinding(ConstraintLayout rootView, LinearLayout likeGuideLayout,
      LottieAnimationView likeAnimation, TextView likeGuideText) {
    this.rootView = rootView;
    this.likeGuideLayout = likeGuideLayout;
    this.likeAnimation = likeAnimation;
    this.likeGuideText = likeGuideText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutPickLikeGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params here. It must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_pick_like_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPickLikeGuideBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.llLikeGuide;
      LinearLayout likeGuideLayout = rootView.findViewById(id);
      if (likeGuideLayout == null) {
        break missingId;
      }

      id = R.id.ltLikeGuide;
      // The lookup only stores the LottieAnimationView reference; it does not start or configure
      // any animation.
      LottieAnimationView likeAnimation = rootView.findViewById(id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.tvLikeGuide;
      TextView likeGuideText = rootView.findViewById(id);
      if (likeGuideText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutPickLikeGuideBinding((ConstraintLayout) rootView, likeGuideLayout,
          likeAnimation, likeGuideText);
    }
    // For example, if llLikeGuide is found but ltLikeGuide is not, id still equals
    // R.id.ltLikeGuide at the break, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
