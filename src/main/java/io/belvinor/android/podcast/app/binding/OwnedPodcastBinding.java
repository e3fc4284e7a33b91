/*
 * Binds the owned-podcast item layout: three image views, three text views, and the root itself,
 * which is also exposed as content. inflate builds R.layout.view_holder_personal_owned_podcast and
 * passes the root to bind. bind looks up ivBg, ivBuyBadge, ivImage, tvPilot, tvSubtitle and
 * tvTitle in that order. It stops at the first missing view with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class OwnedPodcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView buyBadge;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root view rather than a separate child, so getRoot and this field return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView pilot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private OwnedPodcastBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView buyBadge, @NonNull ImageView image, @NonNull FrameLayout content,
      @NonNull TextView pilot, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.buyBadge = buyBadge;
    this.image = image;
    this.content = content;
    this.pilot = pilot;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnedPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's root; the addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.view_holder_personal_owned_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnedPodcastBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivBuyBadge;
      ImageView buyBadge = (ImageView) rootView.findViewById(id);
      if (buyBadge == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.ivImage; every later break comes from a text view
      // lookup that first overwrites id, so the message always names the view that was actually
      // missing.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.tvPilot;
      TextView pilot = (TextView) rootView.findViewById(id);
      if (pilot == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as content.
      return new OwnedPodcastBinding((FrameLayout) rootView, bg, buyBadge, image, content, pilot,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
