/*
 * Holds typed references to the views of the cache monitor item layout. inflate turns the layout
 * into a view tree and hands its root to bind, which looks up the single text view by id and
 * either builds the immutable holder or throws a NullPointerException naming the missing id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class CacheMonitorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  private CacheMonitorItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CacheMonitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps root as the inflated layout itself; with
    // true, inflate would return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_holder_cache_monitor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CacheMonitorItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.tvInfo;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      return new CacheMonitorItemBinding((ConstraintLayout) rootView, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
