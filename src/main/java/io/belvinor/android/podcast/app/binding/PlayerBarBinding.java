/*
 * Gives callers the views of the player bar layout under a FrameLayout root, together with a
 * nested PlayPauseBinding for the control area and a ViewStub placeholder. bind looks up twelve
 * children in alphabetical order of their id names. It builds the nested binding from the
 * layControl subview as soon as that subview is found. The first missing id ends the search with a
 * NullPointerException that names it. inflate always inflates without attaching, and adds the root
 * to the parent itself only when asked.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

public final class PlayerBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final ImageView ivPlayLock;

  @NonNull
  public final ImageView ivPlaylistAnim;

  @NonNull
  public final ImageView ivPlaylistEntry;

  /**
   * Holds a binding object, not a view. It is built by PlayPauseBinding.bind from the child with
   * id layControl.
   */
  @NonNull
  public final PlayPauseBinding layControl;

  @NonNull
  public final FrameLayout layPlayBarMain;

  @NonNull
  public final LottieAnimationView ltSignal;

  @NonNull
  public final Space mainTop;

  /**
   * Android replaces a ViewStub in the hierarchy when the stub is inflated. This field keeps
   * pointing at the stub itself, not at whatever replaced it.
   */
  @NonNull
  public final ViewStub playerDebugStub;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View playlistEntryBg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private PlayerBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEpisode,
      @NonNull ImageView ivPlayLock, @NonNull ImageView ivPlaylistAnim,
      @NonNull ImageView ivPlaylistEntry, @NonNull PlayPauseBinding layControl,
      @NonNull FrameLayout layPlayBarMain, @NonNull LottieAnimationView ltSignal,
      @NonNull Space mainTop, @NonNull ViewStub playerDebugStub, @NonNull View playlistEntryBg,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEpisode = ivEpisode;
    this.ivPlayLock = ivPlayLock;
    this.ivPlaylistAnim = ivPlaylistAnim;
    this.ivPlaylistEntry = ivPlaylistEntry;
    this.layControl = layControl;
    this.layPlayBarMain = layPlayBarMain;
    this.ltSignal = ltSignal;
    this.mainTop = mainTop;
    this.playerDebugStub = playerDebugStub;
    this.playlistEntryBg = playlistEntryBg;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params for the root but leaves the attaching
    // to the check below.
    View root = inflater.inflate(R.layout.layout_player_bar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBarBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break the message names the child that was not found.
    int id;
    missingId: {
      id = R.id.ivEpisode;
      ImageView ivEpisode = rootView.findViewById(id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.ivPlayLock;
      ImageView ivPlayLock = rootView.findViewById(id);
      if (ivPlayLock == null) {
        break missingId;
      }

      id = R.id.ivPlaylistAnim;
      ImageView ivPlaylistAnim = rootView.findViewById(id);
      if (ivPlaylistAnim == null) {
        break missingId;
      }

      id = R.id.ivPlaylistEntry;
      ImageView ivPlaylistEntry = rootView.findViewById(id);
      if (ivPlaylistEntry == null) {
        break missingId;
      }

      id = R.id.layControl;
      // Found as a plain View and passed straight to PlayPauseBinding.bind, which builds the
      // nested binding from it.
      View layControl = rootView.findViewById(id);
      if (layControl == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces ahead of a
      // missing layPlayBarMain or any later id.
      PlayPauseBinding binding_layControl = PlayPauseBinding.bind(layControl);

      id = R.id.layPlayBarMain;
      FrameLayout layPlayBarMain = rootView.findViewById(id);
      if (layPlayBarMain == null) {
        break missingId;
      }

      id = R.id.ltSignal;
      LottieAnimationView ltSignal = rootView.findViewById(id);
      if (ltSignal == null) {
        break missingId;
      }

      id = R.id.mainTop;
      Space mainTop = rootView.findViewById(id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.playerDebugStub;
      ViewStub playerDebugStub = rootView.findViewById(id);
      if (playerDebugStub == null) {
        break missingId;
      }

      id = R.id.playlistEntryBg;
      View playlistEntryBg = rootView.findViewById(id);
      if (playlistEntryBg == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new PlayerBarBinding((FrameLayout) rootView, ivEpisode, ivPlayLock, ivPlaylistAnim,
          ivPlaylistEntry, binding_layControl, layPlayBarMain, ltSignal, mainTop, playerDebugStub,
          playlistEntryBg, tvDescription, tvTitle);
    }
    // For example, if ltSignal is absent, id equals R.id.ltSignal here. The message then ends with
    // its full resource name, ending in id/ltSignal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
