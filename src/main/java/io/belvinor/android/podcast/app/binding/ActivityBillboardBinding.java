/*
 * Gives typed access to the views of the activity_billboard layout so callers can skip repeated
 * lookups. Both inflate overloads end in bind. bind looks up each required id in a fixed order,
 * then either builds the holder or throws with the first absent id. The root RelativeLayout is
 * exposed twice, through getRoot and the content field, and both hold the same object.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.google.android.material.tabs.TabLayout;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ActivityBillboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UtilsActionBar actionBar;

  @NonNull
  public final FrameLayout playBar;

  /**
   * Same object as the root view; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager billboardPager;

  private ActivityBillboardBinding(@NonNull RelativeLayout rootView,
      @NonNull UtilsActionBar actionBar, @NonNull FrameLayout playBar,
      @NonNull RelativeLayout content, @NonNull TabLayout tabLayout,
      @NonNull ViewPager billboardPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.playBar = playBar;
    this.content = content;
    this.tabLayout = tabLayout;
    this.billboardPager = billboardPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from any parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent here only supplies layout params for the root.
    // Attaching is done separately below so that bind gets the layout root, not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_billboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layPlayBar;
      FrameLayout playBar = rootView.findViewById(id);
      if (playBar == null) {
        break missingId;
      }

      // Because the cast sits here, a root of any other type fails with ClassCastException once
      // the first two lookups succeed, before tabLayout and vpBillboard are checked.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpBillboard;
      ViewPager billboardPager = rootView.findViewById(id);
      if (billboardPager == null) {
        break missingId;
      }

      return new ActivityBillboardBinding((RelativeLayout) rootView, actionBar, playBar, content,
          tabLayout, billboardPager);
    }
    // Only the first failing id in lookup order is reported. For example, if tabLayout and
    // vpBillboard are both absent, the message names tabLayout alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
