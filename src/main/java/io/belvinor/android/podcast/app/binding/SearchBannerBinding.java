/*
 * Holds the single ImageView ivEpicoll from the view_holder_search_banner layout under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind returns a binding
 * when the image is found and otherwise throws a NullPointerException naming that id's resource.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class SearchBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivEpicoll;

  private SearchBannerBinding(ConstraintLayout rootView, ImageView ivEpicoll) {
    this.rootView = rootView;
    this.ivEpicoll = ivEpicoll;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  public static SearchBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_search_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivEpicoll;
      ImageView ivEpicoll = (ImageView) rootView.findViewById(id);
      if (ivEpicoll == null) {
        break missingId;
      }

      return new SearchBannerBinding((ConstraintLayout) rootView, ivEpicoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
