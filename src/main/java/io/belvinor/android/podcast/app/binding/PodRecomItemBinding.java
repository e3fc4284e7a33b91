/*
 * Holds the views of a podcast recommendation item under a ConstraintLayout root: picture, title,
 * author, a subscribe button area and a Lottie animation for subscribing. inflate creates the tree
 * without attaching through the inflater, optionally adds it to the parent, then defers to bind.
 * bind resolves five ids in a fixed order and builds the holder only when all exist. Otherwise,
 * the resource name of the first missing id goes into a NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;

public final class PodRecomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final LottieAnimationView subscribeAnimation;

  /**
   * Only typed as View, so code using it can set listeners and visibility but needs a cast for
   * class-specific properties.
   */
  @NonNull
  public final View subscribeButton;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView titleText;

  private PodRecomItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView picView,
      @NonNull LottieAnimationView subscribeAnimation, @NonNull View subscribeButton,
      @NonNull TextView authorText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.picView = picView;
    this.subscribeAnimation = subscribeAnimation;
    this.subscribeButton = subscribeButton;
    this.authorText = authorText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodRecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_pod_recom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodRecomItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.ivPic;
      ImageView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.ltSubscribe;
      // The assignment casts to LottieAnimationView, so the element with this id must be that
      // class or a subclass, or a ClassCastException is thrown here.
      LottieAnimationView subscribeAnimation = rootView.findViewById(id);
      if (subscribeAnimation == null) {
        break missingId;
      }

      id = R.id.subscribeBtnView;
      View subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      // Last lookup: with tvAuthor and tvTitle both absent, the block exits at tvAuthor and the
      // message never reports tvTitle.
      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PodRecomItemBinding((ConstraintLayout) rootView, picView, subscribeAnimation,
          subscribeButton, authorText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
