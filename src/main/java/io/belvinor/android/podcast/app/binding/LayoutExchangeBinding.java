/*
 * Binds layout_exchange, a frame root whose input area is an included layout bound through
 * CodeExchangeBinding. bind looks up layInput and hands that view to CodeExchangeBinding.bind,
 * which handles the lookups inside the included layout.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutExchangeBinding
    implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final CodeExchangeBinding inputLayout;

  public final CodeExchangeBinding layInput;

  private LayoutExchangeBinding(FrameLayout rootView, FrameLayout container,
      CodeExchangeBinding inputLayout) {
    this.rootView = rootView;
    this.container = container;
    this.inputLayout = inputLayout;
    // layInput and inputLayout hold the same CodeExchangeBinding object, so either name reaches
    // the same views.
    this.layInput = inputLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate is offered. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  public static LayoutExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutExchangeBinding bind(View rootView) {
    // container is the root itself cast to FrameLayout, so it is the same view that getRoot
    // returns.
    FrameLayout container = (FrameLayout) rootView;

    View inputLayoutView = rootView.findViewById(R.id.layInput);
    CodeExchangeBinding inputLayout;
    if (inputLayoutView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layInput);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      // This call runs only after the null check, so the nested binding always receives a found
      // view.
      inputLayout = CodeExchangeBinding.bind(inputLayoutView);
    }

    return new LayoutExchangeBinding((FrameLayout) rootView, container, inputLayout);
  }
}
