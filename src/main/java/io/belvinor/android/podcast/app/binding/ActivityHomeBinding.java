/*
 * Holds typed references to the home screen's views: a RelativeLayout root that also serves as
 * contentLayout, a FrameLayout play bar, a TabLayout and a NonScrollViewPager. Callers either
 * inflate activity_home through inflate, which then calls bind, or pass an existing view tree
 * straight to bind. bind looks up each child by ID in a fixed order and throws on the first one it
 * cannot find, so a returned binding never holds a null view.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.google.android.material.tabs.TabLayout;

import io.belvinor.android.podcast.widget.NonScrollViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout playBarLayout;

  /**
   * This is the same object as rootView: bind takes it from the cast root, not from an ID lookup.
   */
  public final RelativeLayout contentLayout;

  public final TabLayout tabLayout;

  public final NonScrollViewPager viewPager;

  private ActivityHomeBinding(final RelativeLayout rootView, final FrameLayout playBarLayout,
      final RelativeLayout contentLayout, final TabLayout tabLayout,
      final NonScrollViewPager viewPager) {
    this.rootView = rootView;
    this.playBarLayout = playBarLayout;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding bind(final View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to one shared error path, and id then
    // still holds the ID that was last tried, which is the missing one.
    missingId: {
      id = R.id.layPlayBar;
      FrameLayout playBarLayout = rootView.findViewById(id);
      if (playBarLayout == null) {
        break missingId;
      }

      // No lookup happens here. The root itself must be a RelativeLayout, or this cast throws
      // ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, playBarLayout, contentLayout,
          tabLayout, viewPager);
    }
    // Example: with no tabLayout child, id is R.id.tabLayout, and the message ends with its full
    // resource name, in the form package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityHomeBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params and
    // the view is attached by hand below; parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
