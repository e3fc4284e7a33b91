/*
 * Wraps one inflated episode-row layout and exposes its child views as typed fields, so callers
 * skip repeated lookups. inflate creates the view tree and hands it to bind. bind finds every
 * required child by id and builds the instance through the private constructor. bind can also be
 * called directly on a view tree that already exists. If any required child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;

/**
 * A view binding for the layout view_holder_studio_episode.
 */
public final class ViewHolderStudioEpisodeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind passes the same object for this field
   * and for layRoot, so both point to one view.
   */
  private final ConstraintLayout root;

  public final Barrier bottomBarrier;

  public final ImageView ivLogo;

  public final ImageView ivMore;

  public final ImageView ivShare;

  public final ImageView ivShownote;

  public final ConstraintLayout layBottom;

  /**
   * A nested binding for the comment-count child rather than a plain view, so that child's own
   * views are reached through it.
   */
  public final CommentCountBinding layComment;

  public final ConstraintLayout layRoot;

  public final PlayOrBuyView playView;

  public final Space space;

  public final Barrier topBarrier;

  public final TextView tvAddEpiSummary;

  public final TextView tvCommentInfoCount;

  public final TextView tvDescription;

  public final TextView tvEpiLocked;

  public final TextView tvEpiTitle;

  public final TextView tvInfo;

  public final TextView tvPlayCount;

  public final TextView tvPrivate;

  public final TextView tvReject;

  public final TextView tvReviewing;

  /**
   * Private so that instances come only from bind, which has found every argument in the view tree
   * before it is stored.
   */
  private ViewHolderStudioEpisodeBinding(ConstraintLayout root, Barrier bottomBarrier,
      ImageView ivLogo, ImageView ivMore, ImageView ivShare, ImageView ivShownote,
      ConstraintLayout layBottom, CommentCountBinding layComment, ConstraintLayout layRoot,
      PlayOrBuyView playView, Space space, Barrier topBarrier, TextView tvAddEpiSummary,
      TextView tvCommentInfoCount, TextView tvDescription, TextView tvEpiLocked,
      TextView tvEpiTitle, TextView tvInfo, TextView tvPlayCount, TextView tvPrivate,
      TextView tvReject, TextView tvReviewing) {
    this.root = root;
    this.bottomBarrier = bottomBarrier;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.ivShownote = ivShownote;
    this.layBottom = layBottom;
    this.layComment = layComment;
    this.layRoot = layRoot;
    this.playView = playView;
    this.space = space;
    this.topBarrier = topBarrier;
    this.tvAddEpiSummary = tvAddEpiSummary;
    this.tvCommentInfoCount = tvCommentInfoCount;
    this.tvDescription = tvDescription;
    this.tvEpiLocked = tvEpiLocked;
    this.tvEpiTitle = tvEpiTitle;
    this.tvInfo = tvInfo;
    this.tvPlayCount = tvPlayCount;
    this.tvPrivate = tvPrivate;
    this.tvReject = tvReject;
    this.tvReviewing = tvReviewing;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards; passing parent still
   * lets the inflater build layout params suited to it. When attachToParent is true, parent must
   * be non-null, or addView throws a NullPointerException.
   */
  public static ViewHolderStudioEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_studio_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required children are looked up in a fixed order, and id is reassigned before each lookup. The
   * first null breaks out of the labeled block with id still naming that child, and that id
   * becomes the resource name in the exception message. Each cast assumes the layout declares that
   * view type; a different type throws ClassCastException instead.
   */
  public static ViewHolderStudioEpisodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = (Barrier) rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShownote;
      ImageView ivShownote = (ImageView) rootView.findViewById(id);
      if (ivShownote == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = (ConstraintLayout) rootView.findViewById(id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layComment;
      View layComment = rootView.findViewById(id);
      if (layComment == null) {
        break missingId;
      }
      // The comment-count child is wrapped right away, so its own binding is built before the
      // remaining lookups continue.
      CommentCountBinding bindingLayComment = CommentCountBinding.bind(layComment);

      // The root is not looked up by id. The cast requires rootView to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown here.
      ConstraintLayout layRoot = (ConstraintLayout) rootView;

      id = R.id.playView;
      PlayOrBuyView playView = (PlayOrBuyView) rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = (Barrier) rootView.findViewById(id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tvAddEpiSummary;
      TextView tvAddEpiSummary = (TextView) rootView.findViewById(id);
      if (tvAddEpiSummary == null) {
        break missingId;
      }

      id = R.id.tvCommentInfoCount;
      TextView tvCommentInfoCount = (TextView) rootView.findViewById(id);
      if (tvCommentInfoCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEpiLocked;
      TextView tvEpiLocked = (TextView) rootView.findViewById(id);
      if (tvEpiLocked == null) {
        break missingId;
      }

      id = R.id.tvEpiTitle;
      TextView tvEpiTitle = (TextView) rootView.findViewById(id);
      if (tvEpiTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = (TextView) rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView tvPrivate = (TextView) rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = (TextView) rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvReviewing;
      TextView tvReviewing = (TextView) rootView.findViewById(id);
      if (tvReviewing == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so a returned binding never carries a null
      // field.
      return new ViewHolderStudioEpisodeBinding((ConstraintLayout) rootView, bottomBarrier, ivLogo,
          ivMore, ivShare, ivShownote, layBottom, bindingLayComment, layRoot, playView, space,
          topBarrier, tvAddEpiSummary, tvCommentInfoCount, tvDescription, tvEpiLocked, tvEpiTitle,
          tvInfo, tvPlayCount, tvPrivate, tvReject, tvReviewing);
    }
    // Example: if tvPlayCount is missing, id still holds R.id.tvPlayCount, and the message ends
    // with the full resource name getResourceName gives for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
