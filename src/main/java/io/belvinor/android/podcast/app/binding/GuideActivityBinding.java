/*
 * Gives typed access to the guide screen layout, a FrameLayout root around one WebView. The
 * one-argument inflate builds the tree with no parent, while the three-argument form may attach
 * it. Both pass the inflated root to bind, which throws a NullPointerException carrying the
 * resource name when wbGuide is absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView guideWebView;

  private GuideActivityBinding(@NonNull FrameLayout rootView, @NonNull WebView guideWebView) {
    this.rootView = rootView;
    this.guideWebView = guideWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done
    // separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.wbGuide;
      WebView guideWebView = rootView.findViewById(id);
      if (guideWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new GuideActivityBinding((FrameLayout) rootView, guideWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
