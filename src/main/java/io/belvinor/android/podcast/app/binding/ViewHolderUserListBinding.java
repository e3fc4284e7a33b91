/*
 * Gives typed access to the avatar, nickname, bio and follow button in the view_holder_user_list
 * layout. inflate inflates the layout detached, adds it to the parent on request, and passes the
 * root to bind. bind checks the four ids in order and throws with the first absent one.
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

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class ViewHolderUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Held as SliceTextView, so the view with stvNickname must be that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SliceTextView nickname;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView followButton;

  private ViewHolderUserListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull SliceTextView nickname, @NonNull TextView bio, @NonNull TextView followButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.bio = bio;
    this.followButton = followButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root comes back. A non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_holder_user_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUserListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.stvNickname;
      SliceTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tvBio;
      TextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      // The root is cast only after all four views are found. A non-ConstraintLayout root then
      // throws ClassCastException.
      return new ViewHolderUserListBinding((ConstraintLayout) rootView, avatar, nickname, bio,
          followButton);
    }
    // For example, with tvBio and tvFollow both absent, the message names only tvBio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
