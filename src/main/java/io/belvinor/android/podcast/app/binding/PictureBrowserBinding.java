package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * Typed references to the views of activity_picture_browser. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class PictureBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final LinearLayout layIndicators;

  private PictureBrowserBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPictures, @NonNull LinearLayout layIndicators) {
    this.rootView = rootView;
    this.rvPictures = rvPictures;
    this.layIndicators = layIndicators;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_browser, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBrowserBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.rvPictures;
      RecyclerView rvPictures = rootView.findViewById(id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.layIndicators;
      LinearLayout layIndicators = rootView.findViewById(id);
      if (layIndicators == null) {
        break missingId;
      }

      return new PictureBrowserBinding((FrameLayout) rootView, rvPictures, layIndicators);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
