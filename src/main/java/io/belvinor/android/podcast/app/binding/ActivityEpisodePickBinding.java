/*
 * Binds the activity_episode_pick layout. It is a frame holding a background image, a content area
 * with a text input, close, emotion and reset icons with their frames, and labels held as
 * episodeTitle, hint, pickTitle, publishButton and textLengthHint. Both inflate overloads route
 * the inflated root to bind. bind resolves all thirteen child ids in a fixed sequence and stops at
 * the first one that is absent. The resulting instance exposes each view as a public final field
 * and returns the frame root from getRoot.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ActivityEpisodePickBinding
    implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView background;

  public final EditText pickPostInput;

  public final ImageView closeIcon;

  public final ImageView emotionIcon;

  public final ImageView resetIcon;

  public final ConstraintLayout content;

  public final FrameLayout emotionLayout;

  public final FrameLayout resetLayout;

  public final TextView episodeTitle;

  public final TextView hint;

  public final TextView pickTitle;

  public final TextView publishButton;

  public final TextView textLengthHint;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null
   * reference for every argument.
   */
  private ActivityEpisodePickBinding(FrameLayout rootView, ImageView background,
      EditText pickPostInput, ImageView closeIcon, ImageView emotionIcon, ImageView resetIcon,
      ConstraintLayout content, FrameLayout emotionLayout, FrameLayout resetLayout,
      TextView episodeTitle, TextView hint, TextView pickTitle, TextView publishButton,
      TextView textLengthHint) {
    this.rootView = rootView;
    this.background = background;
    this.pickPostInput = pickPostInput;
    this.closeIcon = closeIcon;
    this.emotionIcon = emotionIcon;
    this.resetIcon = resetIcon;
    this.content = content;
    this.emotionLayout = emotionLayout;
    this.resetLayout = resetLayout;
    this.episodeTitle = episodeTitle;
    this.hint = hint;
    this.pickTitle = pickTitle;
    this.publishButton = publishButton;
    this.textLengthHint = textLengthHint;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityEpisodePickBinding inflate(LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and the root is never attached.
    return inflate(inflater, null, false);
  }

  public static ActivityEpisodePickBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred. addView is called on parent,
    // so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_episode_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEpisodePickBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the earliest one is reported.
      // For example, if both ivClose and tvHint are missing, the break happens at ivClose and that
      // name appears in the message.
      id = R.id.bgContent;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.etPickPost;
      // findViewById infers EditText from the local variable type. A view with this id but of
      // another type throws ClassCastException instead of taking the missing-id path.
      EditText pickPostInput = rootView.findViewById(id);
      if (pickPostInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivEmotionIcon;
      ImageView emotionIcon = rootView.findViewById(id);
      if (emotionIcon == null) {
        break missingId;
      }

      id = R.id.ivResetIcon;
      ImageView resetIcon = rootView.findViewById(id);
      if (resetIcon == null) {
        break missingId;
      }

      id = R.id.layContent;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layEmotionIcon;
      FrameLayout emotionLayout = rootView.findViewById(id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.layResetIcon;
      FrameLayout resetLayout = rootView.findViewById(id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      TextView episodeTitle = rootView.findViewById(id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tvPickTitle;
      TextView pickTitle = rootView.findViewById(id);
      if (pickTitle == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.tvTextLengthHint;
      TextView textLengthHint = rootView.findViewById(id);
      if (textLengthHint == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeed. The root must be a
      // FrameLayout or the cast throws.
      return new ActivityEpisodePickBinding((FrameLayout) rootView, background, pickPostInput,
          closeIcon, emotionIcon, resetIcon, content, emotionLayout, resetLayout, episodeTitle, hint,
          pickTitle, publishButton, textLengthHint);
    }
    // getResourceName turns the stored int id into its full resource name for the message. It
    // throws Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
