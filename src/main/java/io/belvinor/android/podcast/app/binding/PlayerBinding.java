/*
 * Collects typed references to the views of the activity_player layout: ten image views, eight
 * LottieAnimationView views, seven Space views, eleven text views, five plain views, a
 * ClapRenderView, a SeekView, a ConstraintLayout and a nested PlayerSettingBinding. inflate
 * creates the tree and passes its root to bind. bind checks 45 children by id in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. The root
 * RelativeLayout is stored both as rootView and as rootLayout, so those two fields always refer to
 * the same view.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.podcast.app.playerpage.view.SeekView;
import io.belvinor.android.podcast.app.playerpage.view.widget.clap.ClapRenderView;

public final class PlayerBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A custom view type. bind only checks that a view with this id exists and that it has this
   * class.
   */
  @NonNull
  public final ClapRenderView clapsThermalMapView;

  /**
   * Declared as a plain View, like mask, seekBar, seekBarPressed and seekShadow, so only base View
   * methods are available without a cast.
   */
  @NonNull
  public final View commentEntryBg;

  @NonNull
  public final ConstraintLayout constrainContainer;

  /**
   * A Space draws nothing, so this field and the other Space fields give access only to an empty
   * view's position and size.
   */
  @NonNull
  public final Space curMark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCommentEntry;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivPlayLock;

  @NonNull
  public final ImageView ivPlaylistDownArrow;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShownoteEntry;

  /**
   * Not a view but a nested binding, built by PlayerSettingBinding.bind from the view with id
   * laySetting. The settings views are reached through this object rather than through fields of
   * this class.
   */
  @NonNull
  public final PlayerSettingBinding laySetting;

  @NonNull
  public final Space line;

  /**
   * One of eight LottieAnimationView fields. bind only checks that each is present and of the
   * right class; it loads and starts no animation.
   */
  @NonNull
  public final LottieAnimationView ltCollect;

  @NonNull
  public final LottieAnimationView ltForward;

  @NonNull
  public final LottieAnimationView ltLike;

  @NonNull
  public final LottieAnimationView ltLikeBtn;

  @NonNull
  public final LottieAnimationView ltLoading;

  @NonNull
  public final LottieAnimationView ltPlayPause;

  @NonNull
  public final LottieAnimationView ltRewind;

  @NonNull
  public final LottieAnimationView ltSettings;

  @NonNull
  public final View mask;

  /**
   * Not looked up by id: bind casts the root, so this is the same RelativeLayout that rootView and
   * getRoot hold.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View seekBar;

  @NonNull
  public final Space seekBarBottom;

  /**
   * The only SeekView field, found under the id seekBarHandler.
   */
  @NonNull
  public final SeekView seekBarHandler;

  @NonNull
  public final View seekBarPressed;

  @NonNull
  public final Space seekBarTop;

  @NonNull
  public final View seekShadow;

  @NonNull
  public final Space seekShadowStart;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceStatus;

  /**
   * From here on, each field drops the tv prefix of its id and adds Text, so the id tvBuyEpi backs
   * buyEpiText.
   */
  @NonNull
  public final TextView buyEpiText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final TextView loudnessText;

  @NonNull
  public final TextView playLockText;

  @NonNull
  public final TextView playlistEntryText;

  @NonNull
  public final TextView podcastText;

  @NonNull
  public final TextView privateStateText;

  @NonNull
  public final TextView remainText;

  @NonNull
  public final TextView subscribeText;

  /**
   * Private, so bind is its only caller, and only after every lookup has succeeded. The arguments
   * follow the field order one for one.
   */
  private PlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ClapRenderView clapsThermalMapView, @NonNull View commentEntryBg,
      @NonNull ConstraintLayout constrainContainer, @NonNull Space curMark,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCommentEntry,
      @NonNull ImageView ivEpisode, @NonNull ImageView ivPay, @NonNull ImageView ivPlayLock,
      @NonNull ImageView ivPlaylistDownArrow, @NonNull ImageView ivPodcast,
      @NonNull ImageView ivShare, @NonNull ImageView ivShownoteEntry,
      @NonNull PlayerSettingBinding laySetting, @NonNull Space line,
      @NonNull LottieAnimationView ltCollect, @NonNull LottieAnimationView ltForward,
      @NonNull LottieAnimationView ltLike, @NonNull LottieAnimationView ltLikeBtn,
      @NonNull LottieAnimationView ltLoading, @NonNull LottieAnimationView ltPlayPause,
      @NonNull LottieAnimationView ltRewind, @NonNull LottieAnimationView ltSettings,
      @NonNull View mask, @NonNull RelativeLayout rootLayout, @NonNull View seekBar,
      @NonNull Space seekBarBottom, @NonNull SeekView seekBarHandler,
      @NonNull View seekBarPressed, @NonNull Space seekBarTop, @NonNull View seekShadow,
      @NonNull Space seekShadowStart, @NonNull Space space, @NonNull Space spaceStatus,
      @NonNull TextView buyEpiText, @NonNull TextView commentCountText,
      @NonNull TextView elapsedText, @NonNull TextView episodeText, @NonNull TextView loudnessText,
      @NonNull TextView playLockText, @NonNull TextView playlistEntryText,
      @NonNull TextView podcastText, @NonNull TextView privateStateText,
      @NonNull TextView remainText, @NonNull TextView subscribeText) {
    this.rootView = rootView;
    this.clapsThermalMapView = clapsThermalMapView;
    this.commentEntryBg = commentEntryBg;
    this.constrainContainer = constrainContainer;
    this.curMark = curMark;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCommentEntry = ivCommentEntry;
    this.ivEpisode = ivEpisode;
    this.ivPay = ivPay;
    this.ivPlayLock = ivPlayLock;
    this.ivPlaylistDownArrow = ivPlaylistDownArrow;
    this.ivPodcast = ivPodcast;
    this.ivShare = ivShare;
    this.ivShownoteEntry = ivShownoteEntry;
    this.laySetting = laySetting;
    this.line = line;
    this.ltCollect = ltCollect;
    this.ltForward = ltForward;
    this.ltLike = ltLike;
    this.ltLikeBtn = ltLikeBtn;
    this.ltLoading = ltLoading;
    this.ltPlayPause = ltPlayPause;
    this.ltRewind = ltRewind;
    this.ltSettings = ltSettings;
    this.mask = mask;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.seekBarBottom = seekBarBottom;
    this.seekBarHandler = seekBarHandler;
    this.seekBarPressed = seekBarPressed;
    this.seekBarTop = seekBarTop;
    this.seekShadow = seekShadow;
    this.seekShadowStart = seekShadowStart;
    this.space = space;
    this.spaceStatus = spaceStatus;
    this.buyEpiText = buyEpiText;
    this.commentCountText = commentCountText;
    this.elapsedText = elapsedText;
    this.episodeText = episodeText;
    this.loudnessText = loudnessText;
    this.playLockText = playLockText;
    this.playlistEntryText = playlistEntryText;
    this.podcastText = podcastText;
    this.privateStateText = privateStateText;
    this.remainText = remainText;
    this.subscribeText = subscribeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the RelativeLayout root rather than the parent, and bind
    // needs that root. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after a break, so the error names the first
    // absent view in this order. With both ivPay and tvRemain missing, it reports ivPay.
    int id;
    missingId: {
      id = R.id.clapsThermalMapView;
      ClapRenderView clapsThermalMapView = rootView.findViewById(id);
      if (clapsThermalMapView == null) {
        break missingId;
      }

      id = R.id.commentEntryBg;
      View commentEntryBg = rootView.findViewById(id);
      if (commentEntryBg == null) {
        break missingId;
      }

      id = R.id.constrainContainer;
      // findViewById searches the whole tree under the root, so this view need not be a direct
      // child; the same holds for every lookup here.
      ConstraintLayout constrainContainer = rootView.findViewById(id);
      if (constrainContainer == null) {
        break missingId;
      }

      id = R.id.curMark;
      Space curMark = rootView.findViewById(id);
      if (curMark == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCommentEntry;
      ImageView ivCommentEntry = rootView.findViewById(id);
      if (ivCommentEntry == null) {
        break missingId;
      }

      id = R.id.ivEpisode;
      ImageView ivEpisode = rootView.findViewById(id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.ivPay;
      ImageView ivPay = rootView.findViewById(id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ivPlayLock;
      ImageView ivPlayLock = rootView.findViewById(id);
      if (ivPlayLock == null) {
        break missingId;
      }

      id = R.id.ivPlaylistDownArrow;
      ImageView ivPlaylistDownArrow = rootView.findViewById(id);
      if (ivPlaylistDownArrow == null) {
        break missingId;
      }

      id = R.id.ivPodcast;
      ImageView ivPodcast = rootView.findViewById(id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShownoteEntry;
      ImageView ivShownoteEntry = rootView.findViewById(id);
      if (ivShownoteEntry == null) {
        break missingId;
      }

      // laySetting is found as a plain View and checked for null first, then handed to
      // PlayerSettingBinding.bind. Anything that call throws leaves this method at once, before
      // the lookups that follow it run.
      id = R.id.laySetting;
      View laySetting = rootView.findViewById(id);
      if (laySetting == null) {
        break missingId;
      }
      PlayerSettingBinding bindingLaySetting = PlayerSettingBinding.bind(laySetting);

      id = R.id.line;
      Space line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ltCollect;
      LottieAnimationView ltCollect = rootView.findViewById(id);
      if (ltCollect == null) {
        break missingId;
      }

      id = R.id.ltForward;
      LottieAnimationView ltForward = rootView.findViewById(id);
      if (ltForward == null) {
        break missingId;
      }

      id = R.id.ltLike;
      LottieAnimationView ltLike = rootView.findViewById(id);
      if (ltLike == null) {
        break missingId;
      }

      id = R.id.ltLikeBtn;
      LottieAnimationView ltLikeBtn = rootView.findViewById(id);
      if (ltLikeBtn == null) {
        break missingId;
      }

      id = R.id.ltLoading;
      LottieAnimationView ltLoading = rootView.findViewById(id);
      if (ltLoading == null) {
        break missingId;
      }

      id = R.id.ltPlayPause;
      LottieAnimationView ltPlayPause = rootView.findViewById(id);
      if (ltPlayPause == null) {
        break missingId;
      }

      id = R.id.ltRewind;
      LottieAnimationView ltRewind = rootView.findViewById(id);
      if (ltRewind == null) {
        break missingId;
      }

      id = R.id.ltSettings;
      LottieAnimationView ltSettings = rootView.findViewById(id);
      if (ltSettings == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the lookups above have already passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.seekBar;
      View seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarBottom;
      Space seekBarBottom = rootView.findViewById(id);
      if (seekBarBottom == null) {
        break missingId;
      }

      id = R.id.seekBarHandler;
      // findViewById casts to SeekView on assignment, so a view of another class with this id
      // throws ClassCastException instead of reaching the missing-id path.
      SeekView seekBarHandler = rootView.findViewById(id);
      if (seekBarHandler == null) {
        break missingId;
      }

      id = R.id.seekBarPressed;
      View seekBarPressed = rootView.findViewById(id);
      if (seekBarPressed == null) {
        break missingId;
      }

      id = R.id.seekBarTop;
      Space seekBarTop = rootView.findViewById(id);
      if (seekBarTop == null) {
        break missingId;
      }

      id = R.id.seekShadow;
      View seekShadow = rootView.findViewById(id);
      if (seekShadow == null) {
        break missingId;
      }

      id = R.id.seekShadowStart;
      Space seekShadowStart = rootView.findViewById(id);
      if (seekShadowStart == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spaceStatus;
      Space spaceStatus = rootView.findViewById(id);
      if (spaceStatus == null) {
        break missingId;
      }

      id = R.id.tvBuyEpi;
      TextView buyEpiText = rootView.findViewById(id);
      if (buyEpiText == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tvElapsed;
      TextView elapsedText = rootView.findViewById(id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      TextView episodeText = rootView.findViewById(id);
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.tvLoudness;
      TextView loudnessText = rootView.findViewById(id);
      if (loudnessText == null) {
        break missingId;
      }

      id = R.id.tvPlayLock;
      TextView playLockText = rootView.findViewById(id);
      if (playLockText == null) {
        break missingId;
      }

      id = R.id.tvPlaylistEntry;
      TextView playlistEntryText = rootView.findViewById(id);
      if (playlistEntryText == null) {
        break missingId;
      }

      id = R.id.tvPodcast;
      TextView podcastText = rootView.findViewById(id);
      if (podcastText == null) {
        break missingId;
      }

      id = R.id.tvPrivateState;
      TextView privateStateText = rootView.findViewById(id);
      if (privateStateText == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView remainText = rootView.findViewById(id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      // Reached only when all 45 lookups passed. bindingLaySetting is passed in place of the raw
      // laySetting view, and the root goes in twice, once cast here and once as rootLayout.
      return new PlayerBinding((RelativeLayout) rootView, clapsThermalMapView, commentEntryBg,
          constrainContainer, curMark, ivBack, ivBg, ivCommentEntry, ivEpisode, ivPay, ivPlayLock,
          ivPlaylistDownArrow, ivPodcast, ivShare, ivShownoteEntry, bindingLaySetting, line,
          ltCollect, ltForward, ltLike, ltLikeBtn, ltLoading, ltPlayPause, ltRewind, ltSettings,
          mask, rootLayout, seekBar, seekBarBottom, seekBarHandler, seekBarPressed, seekBarTop,
          seekShadow, seekShadowStart, space, spaceStatus, buyEpiText, commentCountText, elapsedText,
          episodeText, loudnessText, playLockText, playlistEntryText, podcastText, privateStateText,
          remainText, subscribeText);
    }
    // getResourceName gives package:type/entry, so a missing tvSubscribe yields "Missing required
    // view with ID: <package>:id/tvSubscribe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
