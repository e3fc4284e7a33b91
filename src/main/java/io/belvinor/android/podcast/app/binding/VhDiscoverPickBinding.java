/*
 * Binds the vh_discover_pick layout rooted at a ConstraintLayout. It has two image views, a
 * PixelNumberTextView count, five text views, five plain views and one included layout. inflate
 * builds the tree and passes it to bind. bind checks fourteen ids in field order, binds the
 * included layout as soon as it is found, and throws on the first id missing.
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

import io.belvinor.android.podcast.widget.PixelNumberTextView;

/**
 * Holds the views of vh_discover_pick. layoutEpisodeInPick is wrapped in its own EpisodeStatusBinding, and
 * several fields are plain Views, so only View methods apply to them.
 */
public final class VhDiscoverPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View ivLikeSharp;

  @NonNull
  public final ImageView ivPickIcon;

  /**
   * The included layout's inner views are read through this nested object, not through fields
   * here.
   */
  @NonNull
  public final EpisodeStatusBinding layoutEpisodeInPick;

  @NonNull
  public final TextView tvPickContent;

  /**
   * bind assigns the lookup to this subtype, so a view with this id of another class throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public final PixelNumberTextView tvPickCount;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvPickTimeForAnimation;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDivide;

  @NonNull
  public final View vLikeBackground;

  @NonNull
  public final View vUserClickArea;

  private VhDiscoverPickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull View ivLikeSharp, @NonNull ImageView ivPickIcon,
      @NonNull EpisodeStatusBinding layoutEpisodeInPick, @NonNull TextView tvPickContent,
      @NonNull PixelNumberTextView tvPickCount, @NonNull TextView tvPickTime,
      @NonNull TextView tvPickTimeForAnimation, @NonNull TextView tvTag,
      @NonNull TextView tvUserName, @NonNull View vBackground, @NonNull View vDivide,
      @NonNull View vLikeBackground, @NonNull View vUserClickArea) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLikeSharp = ivLikeSharp;
    this.ivPickIcon = ivPickIcon;
    this.layoutEpisodeInPick = layoutEpisodeInPick;
    this.tvPickContent = tvPickContent;
    this.tvPickCount = tvPickCount;
    this.tvPickTime = tvPickTime;
    this.tvPickTimeForAnimation = tvPickTimeForAnimation;
    this.tvTag = tvTag;
    this.tvUserName = tvUserName;
    this.vBackground = vBackground;
    this.vDivide = vDivide;
    this.vLikeBackground = vLikeBackground;
    this.vUserClickArea = vUserClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscoverPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching goes through addView. A true attachToParent with a
    // null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_discover_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscoverPickBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLikeSharp;
      View ivLikeSharp = rootView.findViewById(id);
      if (ivLikeSharp == null) {
        break missingId;
      }

      id = R.id.ivPickIcon;
      ImageView ivPickIcon = rootView.findViewById(id);
      if (ivPickIcon == null) {
        break missingId;
      }

      // The resource id is layout_episode_in_pick, not the field name, so a miss here is reported
      // as :id/layout_episode_in_pick.
      id = R.id.layout_episode_in_pick;
      // Found as a plain View because it is only passed to EpisodeStatusBinding.bind.
      View layoutEpisodeInPick = rootView.findViewById(id);
      if (layoutEpisodeInPick == null) {
        break missingId;
      }
      // Runs before any later id is checked. An exception from the nested bind escapes this method
      // unchanged and skips the report below.
      EpisodeStatusBinding binding_layoutEpisodeInPick = EpisodeStatusBinding.bind(layoutEpisodeInPick);

      id = R.id.tvPickContent;
      TextView tvPickContent = rootView.findViewById(id);
      if (tvPickContent == null) {
        break missingId;
      }

      id = R.id.tvPickCount;
      PixelNumberTextView tvPickCount = rootView.findViewById(id);
      if (tvPickCount == null) {
        break missingId;
      }

      id = R.id.tvPickTime;
      TextView tvPickTime = rootView.findViewById(id);
      if (tvPickTime == null) {
        break missingId;
      }

      id = R.id.tvPickTimeForAnimation;
      TextView tvPickTimeForAnimation = rootView.findViewById(id);
      if (tvPickTimeForAnimation == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vDivide;
      View vDivide = rootView.findViewById(id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.vLikeBackground;
      View vLikeBackground = rootView.findViewById(id);
      if (vLikeBackground == null) {
        break missingId;
      }

      id = R.id.vUserClickArea;
      View vUserClickArea = rootView.findViewById(id);
      if (vUserClickArea == null) {
        break missingId;
      }

      // The root cast comes after all fourteen lookups; a root of another type throws
      // ClassCastException.
      return new VhDiscoverPickBinding((ConstraintLayout) rootView, ivAvatar, ivLikeSharp,
          ivPickIcon, binding_layoutEpisodeInPick, tvPickContent, tvPickCount, tvPickTime,
          tvPickTimeForAnimation, tvTag, tvUserName, vBackground, vDivide, vLikeBackground,
          vUserClickArea);
    }
    // Example: if every view up to tvTag exists but tvUserName does not, the message ends in
    // :id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
