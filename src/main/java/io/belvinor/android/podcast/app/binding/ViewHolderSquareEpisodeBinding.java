/*
 * Binds the view_holder_square_episode layout, a ConstraintLayout root with a cover image, a
 * background frame, a SliceTextView, six texts and a PlayOrBuyView. inflate creates the tree and
 * passes its root to bind, the only route to an instance. bind searches the children in
 * declaration order and throws a NullPointerException naming the first one absent. The root is
 * stored twice, as rootView and as rootLayout, so both fields hold the same object.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class ViewHolderSquareEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPodCover;

  @NonNull
  public final FrameLayout layBg;

  /**
   * This is not looked up by id. bind fills it with the root view itself, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SliceTextView stvNickname;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEpiTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTag;

  /**
   * vPlay is a PlayOrBuyView and is required like the plain widgets, so bind fails without it.
   */
  @NonNull
  public final PlayOrBuyView vPlay;

  private ViewHolderSquareEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPodCover, @NonNull FrameLayout layBg,
      @NonNull ConstraintLayout rootLayout, @NonNull SliceTextView stvNickname,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDescription,
      @NonNull TextView tvEpiTitle, @NonNull TextView tvInfo, @NonNull TextView tvPlayCount,
      @NonNull TextView tvTag, @NonNull PlayOrBuyView vPlay) {
    this.rootView = rootView;
    this.ivPodCover = ivPodCover;
    this.layBg = layBg;
    this.rootLayout = rootLayout;
    this.stvNickname = stvNickname;
    this.tvCommentCount = tvCommentCount;
    this.tvDescription = tvDescription;
    this.tvEpiTitle = tvEpiTitle;
    this.tvInfo = tvInfo;
    this.tvPlayCount = tvPlayCount;
    this.tvTag = tvTag;
    this.vPlay = vPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSquareEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives the root the parent's layout parameters only. The addView
    // below attaches it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_square_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSquareEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so the message reports the first missing child. For
    // example, if tvDescription is absent, id is R.id.tvDescription and tvEpiTitle through vPlay
    // are never searched.
    missingId: {
      id = R.id.ivPodCover;
      ImageView ivPodCover = rootView.findViewById(id);
      if (ivPodCover == null) {
        break missingId;
      }

      id = R.id.layBg;
      FrameLayout layBg = rootView.findViewById(id);
      if (layBg == null) {
        break missingId;
      }

      // The root fills rootLayout with no lookup, so id is untouched and this step can only fail
      // with ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.stvNickname;
      SliceTextView stvNickname = rootView.findViewById(id);
      if (stvNickname == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEpiTitle;
      TextView tvEpiTitle = rootView.findViewById(id);
      if (tvEpiTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vPlay;
      PlayOrBuyView vPlay = rootView.findViewById(id);
      if (vPlay == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and rootLayout.
      return new ViewHolderSquareEpisodeBinding((ConstraintLayout) rootView, ivPodCover, layBg,
          rootLayout, stvNickname, tvCommentCount, tvDescription, tvEpiTitle, tvInfo, tvPlayCount,
          tvTag, vPlay);
    }
    // The failing int id becomes a package:type/entry resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
