/*
 * Wraps the activity_shownote layout, a RelativeLayout root holding an app bar, a toolbar, price
 * texts, several FrameLayout containers, a Lottie loading animation and a ShownoteView. The
 * inflate overloads lead into bind, which finds each child in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The app bar and toolbar are not kept as raw
 * views: bind hands each to its own binding class, so those fields hold the resulting wrappers.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.podcast.widget.webview.ShownoteView;

public final class ActivityShownoteBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because both are filled from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds a binding for the nested app bar layout rather than the view itself, so callers
   * reach its children through it.
   */
  @NonNull
  public final EpisodeDetailBinding appBarLayout;

  @NonNull
  public final RelativeLayout layAppBarContainer;

  @NonNull
  public final ConstraintLayout layBuyEpi;

  /**
   * This is not looked up by id. bind stores the root view itself here, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout layError;

  @NonNull
  public final FrameLayout layPlayBar;

  @NonNull
  public final FrameLayout layRelatedEpi;

  @NonNull
  public final RelativeLayout layWVContainer;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final PodcastTitleBinding toolbar;

  @NonNull
  public final TextView tvBuyEpisode;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePrefix;

  @NonNull
  public final View vBackground;

  @NonNull
  public final ShownoteView wvShownote;

  private ActivityShownoteBinding(@NonNull RelativeLayout rootView,
      @NonNull EpisodeDetailBinding appBarLayout, @NonNull RelativeLayout layAppBarContainer,
      @NonNull ConstraintLayout layBuyEpi, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout layError, @NonNull FrameLayout layPlayBar,
      @NonNull FrameLayout layRelatedEpi, @NonNull RelativeLayout layWVContainer,
      @NonNull LottieAnimationView ltLoading, @NonNull PodcastTitleBinding toolbar,
      @NonNull TextView tvBuyEpisode, @NonNull TextView tvPrice, @NonNull TextView tvPricePrefix,
      @NonNull View vBackground, @NonNull ShownoteView wvShownote) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layAppBarContainer = layAppBarContainer;
    this.layBuyEpi = layBuyEpi;
    this.rootLayout = rootLayout;
    this.layError = layError;
    this.layPlayBar = layPlayBar;
    this.layRelatedEpi = layRelatedEpi;
    this.layWVContainer = layWVContainer;
    this.ltLoading = ltLoading;
    this.toolbar = toolbar;
    this.tvBuyEpisode = tvBuyEpisode;
    this.tvPrice = tvPrice;
    this.tvPricePrefix = tvPricePrefix;
    this.vBackground = vBackground;
    this.wvShownote = wvShownote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShownoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShownoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters only. The
    // explicit addView does the attaching, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_shownote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShownoteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after any break it holds the first child not found.
    // Children are checked in the order written here, and that order decides which name the error
    // reports when several are missing.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The raw view found under appBarLayout is passed to EpisodeDetailBinding.bind, and only the
      // returned binding is kept. Whatever that call checks runs before the remaining children
      // here are looked up.
      EpisodeDetailBinding binding_appBarLayout = EpisodeDetailBinding.bind(appBarLayout);

      id = R.id.layAppBarContainer;
      RelativeLayout layAppBarContainer = rootView.findViewById(id);
      if (layAppBarContainer == null) {
        break missingId;
      }

      id = R.id.layBuyEpi;
      ConstraintLayout layBuyEpi = rootView.findViewById(id);
      if (layBuyEpi == null) {
        break missingId;
      }

      // The root fills rootLayout with no lookup or null check, and id is left unchanged. A root
      // of another type fails this cast with ClassCastException rather than the missing-view
      // message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layError;
      FrameLayout layError = rootView.findViewById(id);
      if (layError == null) {
        break missingId;
      }

      id = R.id.layPlayBar;
      FrameLayout layPlayBar = rootView.findViewById(id);
      if (layPlayBar == null) {
        break missingId;
      }

      id = R.id.layRelatedEpi;
      FrameLayout layRelatedEpi = rootView.findViewById(id);
      if (layRelatedEpi == null) {
        break missingId;
      }

      id = R.id.layWVContainer;
      RelativeLayout layWVContainer = rootView.findViewById(id);
      if (layWVContainer == null) {
        break missingId;
      }

      id = R.id.ltLoading;
      LottieAnimationView ltLoading = rootView.findViewById(id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped the same way as the app bar, here as a PodcastTitleBinding.
      PodcastTitleBinding binding_toolbar = PodcastTitleBinding.bind(toolbar);

      id = R.id.tvBuyEpisode;
      TextView tvBuyEpisode = rootView.findViewById(id);
      if (tvBuyEpisode == null) {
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

      id = R.id.vBackground;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.wvShownote;
      ShownoteView wvShownote = rootView.findViewById(id);
      if (wvShownote == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout.
      return new ActivityShownoteBinding((RelativeLayout) rootView, binding_appBarLayout,
          layAppBarContainer, layBuyEpi, rootLayout, layError, layPlayBar, layRelatedEpi,
          layWVContainer, ltLoading, binding_toolbar, tvBuyEpisode, tvPrice, tvPricePrefix,
          vBackground, wvShownote);
    }
    // getResourceName turns the int id into a package:type/entry string for the message. The local
    // String can reuse the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
