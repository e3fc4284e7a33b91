/*
 * Inflates or wraps the cache monitor layout and holds typed references to its back icon, action
 * bar frame and list. Both inflate overloads end in bind, which looks up each child by id in field
 * order and builds the holder only when all of them are present. Otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class CacheMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layActionBar;

  @NonNull
  public final RecyclerView rvList;

  private CacheMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout layActionBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layActionBar = layActionBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CacheMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CacheMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view for bind. If attachToParent is true,
    // parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.activity_cache_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CacheMonitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the last id searched, so a break reports the first missing child. For example, if
    // only rvList is absent, two lookups succeed and rvList is named.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      FrameLayout layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new CacheMonitorBinding((ConstraintLayout) rootView, ivBack, layActionBar, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
