/*
 * Binds one row of the view_holder_discover_picker layout: the podcast image and name, episode and
 * play-count texts, three audience avatars, a comment frame with its SliceTextView and count, and
 * a PlayOrBuyView button. The only inflate overload takes a parent and an attach flag, and it
 * funnels into bind. bind checks the eleven child ids in declaration order and constructs the
 * holder only when all are found. The first absent id aborts with a NullPointerException naming
 * it.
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

public final class DiscoverPickerViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three audience images are separate required fields; a layout with fewer than three of
   * these ids fails to bind.
   */
  @NonNull
  public final ImageView audienceImage1;

  @NonNull
  public final ImageView audienceImage2;

  @NonNull
  public final ImageView audienceImage3;

  @NonNull
  public final ImageView podImage;

  @NonNull
  public final FrameLayout commentLayout;

  /**
   * Custom SliceTextView type; the view found under stvComment must be that class or a subclass.
   */
  @NonNull
  public final SliceTextView commentText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final TextView podText;

  /**
   * Custom PlayOrBuyView type bound from the vPlay id; a view of another class under that id
   * throws ClassCastException during bind.
   */
  @NonNull
  public final PlayOrBuyView playButton;

  private DiscoverPickerViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audienceImage1, @NonNull ImageView audienceImage2,
      @NonNull ImageView audienceImage3, @NonNull ImageView podImage,
      @NonNull FrameLayout commentLayout, @NonNull SliceTextView commentText,
      @NonNull TextView commentCountText, @NonNull TextView episodeText,
      @NonNull TextView playCountText, @NonNull TextView podText,
      @NonNull PlayOrBuyView playButton) {
    this.rootView = rootView;
    this.audienceImage1 = audienceImage1;
    this.audienceImage2 = audienceImage2;
    this.audienceImage3 = audienceImage3;
    this.podImage = podImage;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.commentCountText = commentCountText;
    this.episodeText = episodeText;
    this.playCountText = playCountText;
    this.podText = podText;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPickerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater only uses parent for layout params.
    // Attaching happens below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_holder_discover_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPickerViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields are declared. For example, when ivAudience1 and
    // ivAudience2 exist but ivAudience3 does not, id ends as R.id.ivAudience3 and ivPod and
    // everything after it are skipped.
    missingId: {
      id = R.id.ivAudience1;
      ImageView audienceImage1 = rootView.findViewById(id);
      if (audienceImage1 == null) {
        break missingId;
      }

      id = R.id.ivAudience2;
      ImageView audienceImage2 = rootView.findViewById(id);
      if (audienceImage2 == null) {
        break missingId;
      }

      id = R.id.ivAudience3;
      ImageView audienceImage3 = rootView.findViewById(id);
      if (audienceImage3 == null) {
        break missingId;
      }

      id = R.id.ivPod;
      ImageView podImage = rootView.findViewById(id);
      if (podImage == null) {
        break missingId;
      }

      id = R.id.layComment;
      FrameLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.stvComment;
      // The generic findViewById casts on assignment, so a mismatched type fails here rather than
      // taking the missing-id path.
      SliceTextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tvEpi;
      TextView episodeText = rootView.findViewById(id);
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView playCountText = rootView.findViewById(id);
      if (playCountText == null) {
        break missingId;
      }

      id = R.id.tvPod;
      TextView podText = rootView.findViewById(id);
      if (podText == null) {
        break missingId;
      }

      id = R.id.vPlay;
      PlayOrBuyView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The root is cast last, after every child has been found, so a wrong root type surfaces
      // only once all child ids exist.
      return new DiscoverPickerViewHolderBinding((ConstraintLayout) rootView, audienceImage1,
          audienceImage2, audienceImage3, podImage, commentLayout, commentText, commentCountText,
          episodeText, playCountText, podText, playButton);
    }
    // The message carries the qualified resource name of the first missing view. The exception
    // type is NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
