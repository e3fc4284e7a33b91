/*
 * Gives typed access to seven required views in a layout with a ConstraintLayout root: a
 * ConstraintLayout Group, an image, three text views, a plain View and a PlayOrBuyView. Callers
 * pass an inflated root to bind. bind resolves each view by id and constructs the holder, or
 * throws naming the first id it did not find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;

public final class EpisodeStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id groupEpisode. A ConstraintLayout Group applies its visibility to the views it
   * references, so changing this one can hide or show several sibling views at once.
   */
  @NonNull
  public final Group episodeGroup;

  /**
   * Fields drop the prefixes of their ids: ivEpisode here, and tvEpisodeTitle, tvPodcastTitle,
   * tvRemoved and vPlay for the others. Search the layout by id, not by field name.
   */
  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView podcastTitle;

  @NonNull
  public final TextView removed;

  /**
   * Found under id vEpisodeClickArea and typed as a plain View, so any view class is accepted
   * there.
   */
  @NonNull
  public final View episodeClickArea;

  @NonNull
  public final PlayOrBuyView play;

  private EpisodeStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Group episodeGroup,
      @NonNull ImageView episodeImage, @NonNull TextView episodeTitle,
      @NonNull TextView podcastTitle, @NonNull TextView removed, @NonNull View episodeClickArea,
      @NonNull PlayOrBuyView play) {
    this.rootView = rootView;
    this.episodeGroup = episodeGroup;
    this.episodeImage = episodeImage;
    this.episodeTitle = episodeTitle;
    this.podcastTitle = podcastTitle;
    this.removed = removed;
    this.episodeClickArea = episodeClickArea;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeStatusBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups follow alphabetical id order, so with tvRemoved and vPlay both absent, the message
    // names tvRemoved.
    missingId: {
      id = R.id.groupEpisode;
      Group episodeGroup = rootView.findViewById(id);
      if (episodeGroup == null) {
        break missingId;
      }

      id = R.id.ivEpisode;
      ImageView episodeImage = rootView.findViewById(id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      TextView episodeTitle = rootView.findViewById(id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.tvPodcastTitle;
      TextView podcastTitle = rootView.findViewById(id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.tvRemoved;
      TextView removed = rootView.findViewById(id);
      if (removed == null) {
        break missingId;
      }

      id = R.id.vEpisodeClickArea;
      View episodeClickArea = rootView.findViewById(id);
      if (episodeClickArea == null) {
        break missingId;
      }

      id = R.id.vPlay;
      PlayOrBuyView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      return new EpisodeStatusBinding((ConstraintLayout) rootView, episodeGroup, episodeImage,
          episodeTitle, podcastTitle, removed, episodeClickArea, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
