/*
 * Binds a FrameLayout root that contains a NestedWebView. bind requires only the web view by ID
 * and throws when it is absent, so a binding is built only from an existing view tree passed to
 * bind.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.webview.NestedWebView;

public final class NestedWebViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind takes it from the cast root, not from an ID lookup.
   */
  public final FrameLayout frameLayout;

  public final NestedWebView webView;

  private NestedWebViewBinding(final FrameLayout rootView, final FrameLayout frameLayout,
      final NestedWebView webView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NestedWebViewBinding bind(final View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout throws ClassCastException
      // before the web view lookup.
      FrameLayout frameLayout = (FrameLayout) rootView;
      id = R.id.nestedWebView;
      NestedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new NestedWebViewBinding((FrameLayout) rootView, frameLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
