/*
 * Binds the episode playlist row: an edit icon plus an embedded normal-style episode layout, which
 * is exposed through its own EpisodeNormalHolderBinding. inflate builds the tree and calls bind.
 * bind finds the edit icon, then the embedded layout root, binds that nested layout, and only then
 * constructs this binding. The first lookup that fails ends in a NullPointerException naming its
 * id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class EpisodePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final EpisodeNormalHolderBinding viewHolderEpisodeNormalStyle;

  private EpisodePlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull EpisodeNormalHolderBinding viewHolderEpisodeNormalStyle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.viewHolderEpisodeNormalStyle = viewHolderEpisodeNormalStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_episode_playlist, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodePlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // The embedded layout is located by its include id and kept as a plain View until it is
      // bound on the next step.
      id = R.id.view_holder_episode_normal_style;
      View viewHolderEpisodeNormalStyle = rootView.findViewById(id);
      if (viewHolderEpisodeNormalStyle == null) {
        break missingId;
      }
      // The nested bind runs before construction, so this binding only exists with a fully
      // resolved inner binding, unless the nested bind itself throws.
      EpisodeNormalHolderBinding binding_viewHolderEpisodeNormalStyle = EpisodeNormalHolderBinding.bind(viewHolderEpisodeNormalStyle);

      return new EpisodePlaylistBinding((ConstraintLayout) rootView, ivEdit,
          binding_viewHolderEpisodeNormalStyle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
