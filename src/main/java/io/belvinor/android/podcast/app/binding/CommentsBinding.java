package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;
import io.belvinor.android.podcast.app.comment.view.widget.CommentEditText;
import io.belvinor.android.widget.refresh.RefreshLayout;

/**
 * Typed references to the views of activity_comments. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class CommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivPlaylistAnim;

  @NonNull
  public final RefreshLayout layRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View vRvBlock;

  @NonNull
  public final FrameLayout layListeningComment;

  @NonNull
  public final View listeningBg;

  @NonNull
  public final CheckBox markTime;

  @NonNull
  public final TextView markTimeText;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final FrameLayout layCollapsedInput;

  @NonNull
  public final FrameLayout layEtInputContainer;

  @NonNull
  public final CommentEditText etCommentInput;

  @NonNull
  public final TextView remainWords;

  @NonNull
  public final TextView tvSend;

  /** The indicator inside layListeningComment. */
  @NonNull
  public final TextView tvListeningComment;

  @NonNull
  public final View vPlay;

  private CommentsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot, @NonNull View statusView, @NonNull ImageView ivBack, @NonNull TextView title, @NonNull ImageView ivShare, @NonNull ImageView ivPlaylistAnim, @NonNull RefreshLayout layRefresh, @NonNull RecyclerView recyclerView, @NonNull View vRvBlock, @NonNull FrameLayout layListeningComment, @NonNull View listeningBg, @NonNull CheckBox markTime, @NonNull TextView markTimeText, @NonNull TextView commentCount, @NonNull FrameLayout layCollapsedInput, @NonNull FrameLayout layEtInputContainer, @NonNull CommentEditText etCommentInput, @NonNull TextView remainWords, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.statusView = statusView;
    this.ivBack = ivBack;
    this.title = title;
    this.ivShare = ivShare;
    this.ivPlaylistAnim = ivPlaylistAnim;
    this.layRefresh = layRefresh;
    this.recyclerView = recyclerView;
    this.vRvBlock = vRvBlock;
    this.layListeningComment = layListeningComment;
    this.listeningBg = listeningBg;
    this.markTime = markTime;
    this.markTimeText = markTimeText;
    this.commentCount = commentCount;
    this.layCollapsedInput = layCollapsedInput;
    this.layEtInputContainer = layEtInputContainer;
    this.etCommentInput = etCommentInput;
    this.remainWords = remainWords;
    this.tvSend = tvSend;
    this.tvListeningComment = rootView.findViewById(R.id.tvListeningComment);
    this.vPlay = rootView.findViewById(R.id.vPlay);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivPlaylistAnim;
      ImageView ivPlaylistAnim = rootView.findViewById(id);
      if (ivPlaylistAnim == null) {
        break missingId;
      }

      id = R.id.layRefresh;
      RefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vRvBlock;
      View vRvBlock = rootView.findViewById(id);
      if (vRvBlock == null) {
        break missingId;
      }

      id = R.id.layListeningComment;
      FrameLayout layListeningComment = rootView.findViewById(id);
      if (layListeningComment == null) {
        break missingId;
      }

      id = R.id.listeningBg;
      View listeningBg = rootView.findViewById(id);
      if (listeningBg == null) {
        break missingId;
      }

      id = R.id.cbMarkTime;
      CheckBox markTime = rootView.findViewById(id);
      if (markTime == null) {
        break missingId;
      }

      id = R.id.tvMarkTime;
      TextView markTimeText = rootView.findViewById(id);
      if (markTimeText == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.layCollapsedInput;
      FrameLayout layCollapsedInput = rootView.findViewById(id);
      if (layCollapsedInput == null) {
        break missingId;
      }

      id = R.id.layEtInputContainer;
      FrameLayout layEtInputContainer = rootView.findViewById(id);
      if (layEtInputContainer == null) {
        break missingId;
      }

      id = R.id.etCommentInput;
      CommentEditText etCommentInput = rootView.findViewById(id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.tvRemainWords;
      TextView remainWords = rootView.findViewById(id);
      if (remainWords == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new CommentsBinding((RelativeLayout) rootView, (RelativeLayout) rootView, statusView, ivBack, title, ivShare, ivPlaylistAnim, layRefresh, recyclerView, vRvBlock, layListeningComment, listeningBg, markTime, markTimeText, commentCount, layCollapsedInput, layEtInputContainer, etCommentInput, remainWords, tvSend);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
