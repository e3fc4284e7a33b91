/*
 * Binds the listening-history screen: a back button, an action bar, a play bar container, tabs and
 * a view pager. inflate builds the layout and bind resolves children by ID in order, throwing on
 * the first one missing. The content root needs no lookup, since it is the root view itself.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.podcast.cosmos.R;

import com.google.android.material.tabs.TabLayout;

public final class ListeningHistoryBinding implements ViewBinding {
  private ListeningHistoryBinding(RelativeLayout rootView, ImageView backButton,
      ConstraintLayout actionBar, RelativeLayout contentRoot,
      FrameLayout playBarLayout, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionBar = actionBar;
    this.contentRoot = contentRoot;
    this.playBarLayout = playBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  private final RelativeLayout rootView;

  public final ImageView backButton;

  public final ConstraintLayout actionBar;

  public final RelativeLayout contentRoot;

  public final FrameLayout playBarLayout;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public static ListeningHistoryBinding inflate(LayoutInflater layoutInflater) {
    // A null parent means no LayoutParams are built for the root and nothing is attached.
    return inflate(layoutInflater, null, false);
  }

  public static ListeningHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToRoot) {
    View view = layoutInflater.inflate(R.layout.activity_listening_history, parent, false);
    // attachToRoot true with a null parent fails at addView, so that combination needs a real
    // parent.
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ListeningHistoryBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backButton = view.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      ConstraintLayout actionBar = view.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      // contentRoot is the root view, not a child found by ID, so it has no null check and is the
      // same object that getRoot returns; setting properties on one affects the other.
      RelativeLayout contentRoot = (RelativeLayout) view;

      id = R.id.layPlayBar;
      FrameLayout playBarLayout = view.findViewById(id);
      if (playBarLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = view.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpHistory;
      ViewPager viewPager = view.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The rootView and contentRoot arguments both come from casting the same view.
      return new ListeningHistoryBinding((RelativeLayout) view, backButton, actionBar, contentRoot,
          playBarLayout, tabLayout, viewPager);
    }
    // The ID left in id is the one whose lookup failed; with no tabLayout, for example, the
    // message names tabLayout and vpHistory is never searched.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
