/*
 * Binds the listen-time screen layout: an app bar, an action bar and header section that each get
 * their own nested binding, a header frame and a view pager. inflate creates the tree and bind
 * resolves each child in order, building the nested bindings from the container views it finds.
 * The first missing ID ends binding with an exception naming it.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.podcast.cosmos.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ListenTimeBinding implements ViewBinding {
  private ListenTimeBinding(LinearLayout rootView, ToolbarBinding actionBar,
      AppBarLayout appBar, FrameLayout header,
      TimeMottoBinding listenTimeHeader, ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.header = header;
    this.listenTimeHeader = listenTimeHeader;
    this.viewPager = viewPager;
  }

  private final LinearLayout rootView;

  public final ToolbarBinding actionBar;

  public final AppBarLayout appBar;

  public final FrameLayout header;

  public final TimeMottoBinding listenTimeHeader;

  public final ViewPager viewPager;

  public static ListenTimeBinding inflate(LayoutInflater layoutInflater) {
    // With a null parent there is nothing to attach to and no parent to derive LayoutParams from,
    // so the inflater ignores the root's layout_ attributes.
    return inflate(layoutInflater, null, false);
  }

  public static ListenTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToRoot) {
    View view = layoutInflater.inflate(R.layout.activity_listen_time, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ListenTimeBinding bind(View view) {
    int id;
    missingId: {
      // Only the container is fetched by ID; its children are resolved by ToolbarBinding.bind,
      // which runs before any later lookup, so an exception from it surfaces ahead of a later
      // missing ID.
      id = R.id.layActionBar;
      View layActionBar = view.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }
      ToolbarBinding actionBar = ToolbarBinding.bind(layActionBar);

      id = R.id.layAppBar;
      AppBarLayout appBar = view.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layHeader;
      FrameLayout header = view.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layListenTimeHeader;
      View layListenTimeHeader = view.findViewById(id);
      if (layListenTimeHeader == null) {
        break missingId;
      }
      // Same pattern as the action bar: the header sub-view must exist before its own binding is
      // built from it.
      TimeMottoBinding listenTimeHeader = TimeMottoBinding.bind(layListenTimeHeader);

      id = R.id.viewPager;
      ViewPager viewPager = view.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ListenTimeBinding((LinearLayout) view, actionBar, appBar, header,
          listenTimeHeader, viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
