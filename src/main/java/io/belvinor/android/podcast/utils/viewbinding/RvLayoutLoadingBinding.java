/*
 * Binds a FrameLayout-rooted layout that contains one LottieContainer view. inflate creates it
 * detached, attaches it to parent on request, then bind finds layLottieContainer under the root
 * and throws naming that id if it is missing.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.utils.R;
import io.belvinor.android.podcast.utils.view.list.status.widget.LottieContainer;

public final class RvLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieContainer lottieContainer;

  private RvLayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieContainer lottieContainer) {
    this.rootView = rootView;
    this.lottieContainer = lottieContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.utils_rv_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvLayoutLoadingBinding.bind(root);
  }

  @NonNull
  public static RvLayoutLoadingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a miss can name it.
    int id;
    // With a single lookup, a failure always reports layLottieContainer.
    missingId: {
      id = R.id.layLottieContainer;
      // Assigning the generic findViewById result to LottieContainer casts it, so a view of
      // another class with this id throws ClassCastException.
      LottieContainer lottieContainer = rootView.findViewById(id);
      if (lottieContainer == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new RvLayoutLoadingBinding((FrameLayout) rootView, lottieContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
