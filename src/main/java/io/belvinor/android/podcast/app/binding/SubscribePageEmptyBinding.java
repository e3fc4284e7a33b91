/*
 * Binds the three views of the layout_subscribe_page_empty layout, whose root is a LinearLayout
 * rather than a ConstraintLayout. inflate creates the layout and calls bind. bind checks each id
 * in order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class SubscribePageEmptyBinding implements ViewBinding {
  /**
   * The root type here is LinearLayout, so getRoot returns that type and the final cast in bind
   * requires it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layImport;

  @NonNull
  public final TextView tvTitle;

  private SubscribePageEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layImport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layImport = layImport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribePageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subscribe_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null. For example, if ivIcon is missing, layImport and tvTitle are never
   * looked up.
   */
  @NonNull
  public static SubscribePageEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layImport;
      LinearLayout layImport = rootView.findViewById(id);
      if (layImport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; a root of any other class than LinearLayout throws
      // ClassCastException here.
      return new SubscribePageEmptyBinding((LinearLayout) rootView, ivIcon, layImport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
