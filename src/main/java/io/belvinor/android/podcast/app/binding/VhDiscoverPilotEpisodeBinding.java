/*
 * Binds R.layout.vh_discover_pilot_episode. inflate inflates the layout and passes its root to
 * bind. bind resolves a cover container, which it wraps in a nested PodNameCoverBinding, then a
 * SliceTextView title, the duration and podcast texts and a PlayOrBuyView. Lookups run in that
 * order and stop at the first absent id, which is named in a NullPointerException. The root must
 * be a ConstraintLayout.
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

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class VhDiscoverPilotEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PodNameCoverBinding cover;

  @NonNull
  public final SliceTextView title;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView podcast;

  @NonNull
  public final PlayOrBuyView playButton;

  private VhDiscoverPilotEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PodNameCoverBinding cover, @NonNull SliceTextView title,
      @NonNull TextView duration, @NonNull TextView podcast, @NonNull PlayOrBuyView playButton) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.duration = duration;
    this.podcast = podcast;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscoverPilotEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is returned and bound; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.vh_discover_pilot_episode, parent, false);
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscoverPilotEpisodeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cover container is null-checked before PodNameCoverBinding.bind receives it as its
      // root, so an absent cover is reported as R.id.layCover.
      id = R.id.layCover;
      View layCover = rootView.findViewById(id);
      if (layCover == null) {
        break missingId;
      }
      PodNameCoverBinding cover = PodNameCoverBinding.bind(layCover);

      // The field names drop the id prefixes: stvTitle becomes title, tvDuration becomes duration,
      // tvPodcast becomes podcast and vPlay becomes playButton.
      id = R.id.stvTitle;
      SliceTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tvPodcast;
      TextView podcast = rootView.findViewById(id);
      if (podcast == null) {
        break missingId;
      }

      id = R.id.vPlay;
      PlayOrBuyView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new VhDiscoverPilotEpisodeBinding((ConstraintLayout) rootView, cover, title, duration,
          podcast, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
