/*
 * Holds typed references to the views of the activity_pay_podcast layout so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order, passes the two included sub-layouts to
 * their own binding classes, and calls the private constructor only when every lookup succeeded. A
 * missing view ends binding with a NullPointerException naming that view's resource; otherwise
 * every public field is final and set once.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.podcast.cosmos.R;

import com.google.android.material.tabs.TabLayout;

import io.belvinor.android.widget.nestedcoordinator.NestedAppBarLayout;
import io.belvinor.android.widget.nestedcoordinator.NestedCoordinatorLayout;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class ActivityPayPodcastBinding implements ViewBinding {
  /**
   * Root of the tree, the same object bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedCoordinatorLayout clRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final NestedAppBarLayout layAppBar;

  @NonNull
  public final FrameLayout layBg;

  @NonNull
  public final LinearLayout layHeaderRecommends;

  @NonNull
  public final FrameLayout layPlayBar;

  @NonNull
  public final RefreshLayout layRefresh;

  /**
   * Child binding built from the view with id layout_pay_podcast_action_bar; its own lookups run
   * inside PayPodcastActionBarBinding.bind while this class's bind is still running.
   */
  @NonNull
  public final PayPodcastActionBarBinding layoutPayPodcastActionBar;

  /**
   * Child binding for the view with id layout_pay_podcast_header; PayPodcastHeaderBinding.bind
   * requires each of its own views, so a gap there is reported with the inner view's id, not this
   * layout's.
   */
  @NonNull
  public final PayPodcastHeaderBinding layoutPayPodcastHeader;

  @NonNull
  public final View maskBg;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout payRootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePrefix;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and its arguments must follow this parameter list; several parameters
   * share a type (two FrameLayouts, two Views, two RelativeLayouts, three TextViews), so a swapped
   * argument would still compile.
   */
  private ActivityPayPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedCoordinatorLayout clRoot, @NonNull View divider, @NonNull ImageView ivBg,
      @NonNull NestedAppBarLayout layAppBar, @NonNull FrameLayout layBg,
      @NonNull LinearLayout layHeaderRecommends, @NonNull FrameLayout layPlayBar,
      @NonNull RefreshLayout layRefresh, @NonNull PayPodcastActionBarBinding layoutPayPodcastActionBar,
      @NonNull PayPodcastHeaderBinding layoutPayPodcastHeader, @NonNull View maskBg,
      @NonNull RelativeLayout payRootLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBuy, @NonNull TextView tvPrice, @NonNull TextView tvPricePrefix,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.ivBg = ivBg;
    this.layAppBar = layAppBar;
    this.layBg = layBg;
    this.layHeaderRecommends = layHeaderRecommends;
    this.layPlayBar = layPlayBar;
    this.layRefresh = layRefresh;
    this.layoutPayPodcastActionBar = layoutPayPodcastActionBar;
    this.layoutPayPodcastHeader = layoutPayPodcastHeader;
    this.maskBg = maskBg;
    this.payRootLayout = payRootLayout;
    this.tabLayout = tabLayout;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvPricePrefix = tvPricePrefix;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is
   * attached nowhere; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityPayPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params, then adds the
   * root itself when attachToParent is true; parent must then be non-null because addView is
   * called on it, and since bind runs after addView, a missing view throws with the root already
   * added.
   */
  @NonNull
  public static ActivityPayPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order and findViewById also matches the root itself, so the reported
   * id is the earliest missing one in this sequence; with clRoot present and divider absent, id
   * holds R.id.divider when the block is left.
   */
  @NonNull
  public static ActivityPayPodcastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clRoot;
      NestedCoordinatorLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layAppBar;
      NestedAppBarLayout layAppBar = rootView.findViewById(id);
      if (layAppBar == null) {
        break missingId;
      }

      id = R.id.layBg;
      FrameLayout layBg = rootView.findViewById(id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.layHeaderRecommends;
      LinearLayout layHeaderRecommends = rootView.findViewById(id);
      if (layHeaderRecommends == null) {
        break missingId;
      }

      id = R.id.layPlayBar;
      FrameLayout layPlayBar = rootView.findViewById(id);
      if (layPlayBar == null) {
        break missingId;
      }

      id = R.id.layRefresh;
      RefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layout_pay_podcast_action_bar;
      View layoutPayPodcastActionBar = rootView.findViewById(id);
      if (layoutPayPodcastActionBar == null) {
        break missingId;
      }
      // Runs the action bar's own binding now, so a failure inside that sub-layout surfaces before
      // the header view is even looked up.
      PayPodcastActionBarBinding binding_layoutPayPodcastActionBar = PayPodcastActionBarBinding.bind(layoutPayPodcastActionBar);

      id = R.id.layout_pay_podcast_header;
      View layoutPayPodcastHeader = rootView.findViewById(id);
      if (layoutPayPodcastHeader == null) {
        break missingId;
      }
      PayPodcastHeaderBinding binding_layoutPayPodcastHeader = PayPodcastHeaderBinding.bind(layoutPayPodcastHeader);

      id = R.id.maskBg;
      View maskBg = rootView.findViewById(id);
      if (maskBg == null) {
        break missingId;
      }

       // A cast, not a lookup: a root that is not a RelativeLayout fails with ClassCastException
       // rather than the missing-view message, and id is not involved.
       RelativeLayout payRootLayout = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPricePrefix;
      TextView tvPricePrefix = rootView.findViewById(id);
      if (tvPricePrefix == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPayPodcastBinding((RelativeLayout) rootView, clRoot, divider, ivBg,
          layAppBar, layBg, layHeaderRecommends, layPlayBar, layRefresh,
          binding_layoutPayPodcastActionBar, binding_layoutPayPodcastHeader, maskBg,
          payRootLayout, tabLayout, tvBuy, tvPrice, tvPricePrefix, viewPager);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives the
    // full package:type/entry name, so the message ends in something like id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
