/*
 * Binds view_holder_pod_coll_header, a constraint-layout header. It contains a background view,
 * avatar, close, picture and subscribe images, a nested subscribe layout, and author, description,
 * subscribe and title texts. inflate passes the root to bind, which checks the ten child ids in a
 * fixed sequence. The first absent id stops the sequence, and its resource name goes into a
 * NullPointerException. Once built, the binding only hands out the stored references and never
 * re-queries the view tree.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ViewHolderPodCollHeaderBinding
    implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * backgroundView is typed as plain View, so any view with id backgroundView satisfies the
   * lookup.
   */
  public final View backgroundView;

  public final ImageView avatar;

  public final ImageView closeIcon;

  public final ImageView picture;

  public final ImageView subscribeIcon;

  public final ConstraintLayout subscribeLayout;

  public final TextView author;

  public final TextView description;

  public final TextView subscribeText;

  public final TextView titleText;

  /**
   * The constructor is private, so only bind creates instances, after every lookup below has
   * returned non-null.
   */
  private ViewHolderPodCollHeaderBinding(ConstraintLayout rootView, View backgroundView,
      ImageView avatar, ImageView closeIcon, ImageView picture, ImageView subscribeIcon,
      ConstraintLayout subscribeLayout, TextView author, TextView description,
      TextView subscribeText, TextView titleText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.avatar = avatar;
    this.closeIcon = closeIcon;
    this.picture = picture;
    this.subscribeIcon = subscribeIcon;
    this.subscribeLayout = subscribeLayout;
    this.author = author;
    this.description = description;
    this.subscribeText = subscribeText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewHolderPodCollHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params while attaching is deferred. It must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_pod_coll_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHolderPodCollHeaderBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.ivSubscribe;
      ImageView subscribeIcon = rootView.findViewById(id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.laySubscribe;
      // subscribeLayout is a ConstraintLayout nested inside the root. findViewById searches the
      // whole subtree, so ivSubscribe and tvSubscribe are found whether or not they sit inside it.
      ConstraintLayout subscribeLayout = rootView.findViewById(id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      // For example, if every other view exists but tvTitle is missing, id equals R.id.tvTitle at
      // the break, and the exception message names that resource.
      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed. The root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ViewHolderPodCollHeaderBinding((ConstraintLayout) rootView, backgroundView, avatar,
          closeIcon, picture, subscribeIcon, subscribeLayout, author, description, subscribeText,
          titleText);
    }
    // getResourceName resolves the stored int id to its full resource name for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
