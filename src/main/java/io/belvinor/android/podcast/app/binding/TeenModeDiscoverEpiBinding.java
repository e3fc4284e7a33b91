/*
 * Binds the view_holder_teen_mode_discover_epi layout: an episode image, description and title
 * text views, and a PlayOrBuyView. inflate builds the tree without attaching it, adds it to parent
 * when asked, and passes the root to bind. bind checks ivEpisode, tvDescription, tvTitle and vPlay
 * in that order. It throws a NullPointerException naming the first missing one, so a returned
 * binding has every field set.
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

/** ViewBinding for {@code view_holder_teen_mode_discover_epi}. */
@SuppressWarnings("unused")
public final class TeenModeDiscoverEpiBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final ImageView episodeImage;

  @NonNull public final TextView description;

  @NonNull public final TextView title;

  /**
   * Found under R.id.vPlay; because the variable in bind is typed PlayOrBuyView, a view of another
   * class under that ID fails the assignment with a ClassCastException.
   */
  @NonNull public final PlayOrBuyView playButton;

  private TeenModeDiscoverEpiBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView episodeImage, @NonNull TextView description, @NonNull TextView title,
      @NonNull PlayOrBuyView playButton) {
    this.root = root;
    this.episodeImage = episodeImage;
    this.description = description;
    this.title = title;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeenModeDiscoverEpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the inflater never attaches; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_teen_mode_discover_epi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenModeDiscoverEpiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEpisode;
      ImageView episodeImage = rootView.findViewById(id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vPlay;
      PlayOrBuyView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      return new TeenModeDiscoverEpiBinding((ConstraintLayout) rootView, episodeImage, description,
          title, playButton);
    }
    // Reached only through break, with id still holding the ID whose lookup returned null; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
