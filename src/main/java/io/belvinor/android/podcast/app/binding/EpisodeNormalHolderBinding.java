/*
 * Binds the view_holder_episode_normal_style layout. inflate creates the tree detached from parent
 * and passes its root to bind. bind finds ivMore, tvRank and vPlay, plus the view with id
 * view_holder_episode_core. That last view is handed to EpisodeDownloadBinding.bind, so
 * viewHolderEpisodeCore is a nested binding rather than a View. A missing id ends the lookup with
 * a NullPointerException naming that id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;

public final class EpisodeNormalHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final PlayOrBuyView vPlay;

  @NonNull
  public final EpisodeDownloadBinding viewHolderEpisodeCore;

  private EpisodeNormalHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvRank, @NonNull PlayOrBuyView vPlay,
      @NonNull EpisodeDownloadBinding viewHolderEpisodeCore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvRank = tvRank;
    this.vPlay = vPlay;
    this.viewHolderEpisodeCore = viewHolderEpisodeCore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeNormalHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which is what bind needs,
    // while parent still generates the layout params.
    View root = inflater.inflate(R.layout.view_holder_episode_normal_style, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeNormalHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.vPlay;
      PlayOrBuyView vPlay = rootView.findViewById(id);
      if (vPlay == null) {
        break missingId;
      }

      // The layout has to use the id view_holder_episode_core; the field name and the nested
      // binding's type name play no part in the lookup.
      id = R.id.view_holder_episode_core;
      View viewHolderEpisodeCore = rootView.findViewById(id);
      if (viewHolderEpisodeCore == null) {
        break missingId;
      }
      // The nested bind resolves the inner views of the included view. Any exception it throws
      // leaves this method directly, without passing through the missing-id message below.
      EpisodeDownloadBinding binding_viewHolderEpisodeCore = EpisodeDownloadBinding.bind(viewHolderEpisodeCore);

      // The cast requires the layout's root to be a ConstraintLayout; any other type raises a
      // ClassCastException here.
      return new EpisodeNormalHolderBinding((ConstraintLayout) rootView, ivMore, tvRank, vPlay,
          binding_viewHolderEpisodeCore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
