/*
 * Binds the activity_formal_studio layout. The one-argument inflate forwards with no parent and no
 * attaching. The three-argument inflate creates the tree and hands its root to bind, which
 * collects twelve child views by id before building the binding. The root ConstraintLayout is
 * stored twice: as rootView for getRoot, and as the public root field. The first id that finds no
 * view ends binding with a NullPointerException naming that id.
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

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class FormalStudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDraftIndicator;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPodCover;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivShare;

  /**
   * The same object as rootView. bind obtains it by casting the root rather than by lookup, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MarkReadRecyclerView rvCard;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvPodcast;

  @NonNull
  public final TextView tvReject;

  /**
   * root appears both as the first parameter and after ivShare. Callers pass the same object in
   * both places, so reordering these parameters needs care.
   */
  private FormalStudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDraftIndicator, @NonNull ImageView ivMore,
      @NonNull ImageView ivPodCover, @NonNull ImageView ivRecord, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout root,
      @NonNull MarkReadRecyclerView rvCard, @NonNull TextView tvInfo, @NonNull TextView tvLock,
      @NonNull TextView tvPending, @NonNull TextView tvPodcast, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDraftIndicator = ivDraftIndicator;
    this.ivMore = ivMore;
    this.ivPodCover = ivPodCover;
    this.ivRecord = ivRecord;
    this.ivShare = ivShare;
    this.root = root;
    this.rvCard = rvCard;
    this.tvInfo = tvInfo;
    this.tvLock = tvLock;
    this.tvPending = tvPending;
    this.tvPodcast = tvPodcast;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormalStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormalStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind requires; parent
    // only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_formal_studio, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormalStudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDraftIndicator;
      ImageView ivDraftIndicator = rootView.findViewById(id);
      if (ivDraftIndicator == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPodCover;
      ImageView ivPodCover = rootView.findViewById(id);
      if (ivPodCover == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // This cast has no id of its own, so id still holds R.id.ivShare. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before rvCard and the text views are
      // looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvCard;
      MarkReadRecyclerView rvCard = rootView.findViewById(id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvPodcast;
      TextView tvPodcast = rootView.findViewById(id);
      if (tvPodcast == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // root is passed twice, filling both rootView and the root field.
      return new FormalStudioBinding(root, ivBack, ivDraftIndicator, ivMore,
          ivPodCover, ivRecord, ivShare, root, rvCard, tvInfo, tvLock, tvPending, tvPodcast,
          tvReject);
    }
    // Reached only by a break, so id is the first id whose lookup returned null, in the order
    // ivBack through tvReject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
