/*
 * Binds the activity_podcast layout, whose root is a RelativeLayout. Either inflate builds the
 * tree, and bind then looks up twelve ids under it, in a fixed order. The views found for three of
 * those ids are passed to their own bind methods, so layoutPayPodcastActionBar,
 * layoutPodcastHeader and layoutPodcastRecommendPodcasts hold nested bindings. The root is cast
 * rather than looked up and kept both as rootView and in the public root field. The first id that
 * finds no view ends bind with a NullPointerException naming it.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.google.android.material.tabs.TabLayout;

import io.belvinor.android.widget.nestedcoordinator.NestedAppBarLayout;
import io.belvinor.android.widget.nestedcoordinator.NestedCoordinatorLayout;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class PodcastBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, so getRoot returns that type and
   * bind's cast requires it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedCoordinatorLayout clRoot;

  /**
   * Typed as plain View, so any view class carrying the id divider satisfies the lookup; the same
   * holds for vBackground.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NestedAppBarLayout layAppBar;

  @NonNull
  public final LinearLayout layHeaderRecommends;

  @NonNull
  public final FrameLayout layPlayBar;

  @NonNull
  public final RefreshLayout layRefresh;

  /**
   * Nested binding built from the view with id layout_pay_podcast_action_bar. That view's children
   * are reached through this object, not through this root.
   */
  @NonNull
  public final PayPodcastActionBarBinding layoutPayPodcastActionBar;

  @NonNull
  public final PodcastSubscribeBinding layoutPodcastHeader;

  @NonNull
  public final RecomListBinding layoutPodcastRecommendPodcasts;

  /**
   * The same object as rootView. It comes from a cast, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View vBackground;

  @NonNull
  public final ViewPager viewPager;

  private PodcastBinding(@NonNull RelativeLayout rootView, @NonNull NestedCoordinatorLayout clRoot,
      @NonNull View divider, @NonNull NestedAppBarLayout layAppBar,
      @NonNull LinearLayout layHeaderRecommends, @NonNull FrameLayout layPlayBar,
      @NonNull RefreshLayout layRefresh, @NonNull PayPodcastActionBarBinding layoutPayPodcastActionBar,
      @NonNull PodcastSubscribeBinding layoutPodcastHeader,
      @NonNull RecomListBinding layoutPodcastRecommendPodcasts, @NonNull RelativeLayout root,
      @NonNull TabLayout tabLayout, @NonNull View vBackground, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.layAppBar = layAppBar;
    this.layHeaderRecommends = layHeaderRecommends;
    this.layPlayBar = layPlayBar;
    this.layRefresh = layRefresh;
    this.layoutPayPodcastActionBar = layoutPayPodcastActionBar;
    this.layoutPodcastHeader = layoutPodcastHeader;
    this.layoutPodcastRecommendPodcasts = layoutPodcastRecommendPodcasts;
    this.root = root;
    this.tabLayout = tabLayout;
    this.vBackground = vBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root itself, which bind
    // needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_podcast, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.layAppBar;
      NestedAppBarLayout layAppBar = rootView.findViewById(id);
      if (layAppBar == null) {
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

      // Only the presence of the included view is checked here; PayPodcastActionBarBinding.bind
      // resolves its inner views. Any exception from that bind, or from the two nested binds that
      // follow, propagates before tabLayout is checked.
      id = R.id.layout_pay_podcast_action_bar;
      View layoutPayPodcastActionBar = rootView.findViewById(id);
      if (layoutPayPodcastActionBar == null) {
        break missingId;
      }
      PayPodcastActionBarBinding binding_layoutPayPodcastActionBar = PayPodcastActionBarBinding.bind(layoutPayPodcastActionBar);

      id = R.id.layout_podcast_header;
      View layoutPodcastHeader = rootView.findViewById(id);
      if (layoutPodcastHeader == null) {
        break missingId;
      }
      PodcastSubscribeBinding binding_layoutPodcastHeader = PodcastSubscribeBinding.bind(layoutPodcastHeader);

      id = R.id.layout_podcast_recommend_podcasts;
      View layoutPodcastRecommendPodcasts = rootView.findViewById(id);
      if (layoutPodcastRecommendPodcasts == null) {
        break missingId;
      }
      RecomListBinding binding_layoutPodcastRecommendPodcasts = RecomListBinding.bind(layoutPodcastRecommendPodcasts);

      // The cast has no id of its own, so id still holds R.id.layout_podcast_recommend_podcasts. A
      // root of another type fails here with ClassCastException, not the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // root is passed twice, as rootView and as the root field. The three nested bindings go in
      // the same order as the constructor's parameters.
      return new PodcastBinding(root, clRoot, divider, layAppBar,
          layHeaderRecommends, layPlayBar, layRefresh, binding_layoutPayPodcastActionBar,
          binding_layoutPodcastHeader, binding_layoutPodcastRecommendPodcasts,
          root, tabLayout, vBackground, viewPager);
    }
    // Only a break reaches this line, so id holds the failed id. For example, if both layRefresh
    // and viewPager are absent, the message names layRefresh, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
