/*
 * Wraps the view_holder_episode_inbox_guide layout. inflate builds it, and bind fetches a
 * background View, a close ImageView, a SliceTextView description and a title TextView by id. bind
 * throws NullPointerException if any is missing, and otherwise returns one holder with all four
 * and the root ConstraintLayout.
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

public final class ViewHolderEpisodeInboxGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SliceTextView stvDesc;

  @NonNull
  public final TextView tvTitle;

  private ViewHolderEpisodeInboxGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ImageView ivClose, @NonNull SliceTextView stvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivClose = ivClose;
    this.stvDesc = stvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEpisodeInboxGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; the addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.view_holder_episode_inbox_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEpisodeInboxGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bgView;
      // bgView is typed as plain View, so any widget with this id is accepted and only its
      // presence is checked.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stvDesc;
      // The SliceTextView type must match the element in the layout, or the assignment throws
      // ClassCastException.
      SliceTextView stvDesc = rootView.findViewById(id);
      if (stvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewHolderEpisodeInboxGuideBinding((ConstraintLayout) rootView, bgView, ivClose,
          stvDesc, tvTitle);
    }
    // id still names the view whose lookup failed, so the message points at that element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
