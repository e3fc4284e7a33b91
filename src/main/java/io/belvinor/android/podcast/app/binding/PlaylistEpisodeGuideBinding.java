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
import io.belvinor.android.widget.slicetext.SliceTextView;

/**
 * Typed references to the views of view_holder_playlist_episode_guide. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class PlaylistEpisodeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final SliceTextView stvTitle;

  @NonNull
  public final SliceTextView stvDesc;

  @NonNull
  public final ImageView ivClose;

  private PlaylistEpisodeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView, @NonNull SliceTextView stvTitle, @NonNull SliceTextView stvDesc, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.stvTitle = stvTitle;
    this.stvDesc = stvDesc;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistEpisodeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistEpisodeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_playlist_episode_guide, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistEpisodeGuideBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.stvDesc;
      SliceTextView stvDesc = rootView.findViewById(id);
      if (stvDesc == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new PlaylistEpisodeGuideBinding((ConstraintLayout) rootView, bgView, stvTitle, stvDesc, ivClose);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
