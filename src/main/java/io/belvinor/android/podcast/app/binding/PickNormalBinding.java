/*
 * Binds the normal pick item layout, collecting nine references: an anchor view, the pick icon,
 * content, count and time texts, three background or divider views, and a nested
 * EpisodeStatusBinding for the embedded episode block. inflate builds the tree and calls bind.
 * bind resolves the children in a fixed order and builds the nested binding as soon as its
 * container is found. Any absent id stops the sequence with a NullPointerException naming it.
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

public final class PickNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this field from the id ivLikeSharp, not from an id called anchor.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final ImageView ivPickIcon;

  /**
   * Holds the binding of the view found under the id layout_episode_in_pick.
   */
  @NonNull
  public final EpisodeStatusBinding layoutEpisodeInPick;

  @NonNull
  public final TextView tvPickContent;

  @NonNull
  public final PixelNumberTextView tvPickCount;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDivide;

  @NonNull
  public final View vLikeBackground;

  /**
   * Arguments are matched by position from bind's return statement, so any change to this order
   * must be mirrored there.
   */
  private PickNormalBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull ImageView ivPickIcon, @NonNull EpisodeStatusBinding layoutEpisodeInPick,
      @NonNull TextView tvPickContent, @NonNull PixelNumberTextView tvPickCount,
      @NonNull TextView tvPickTime, @NonNull View vBackground, @NonNull View vDivide,
      @NonNull View vLikeBackground) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.ivPickIcon = ivPickIcon;
    this.layoutEpisodeInPick = layoutEpisodeInPick;
    this.tvPickContent = tvPickContent;
    this.tvPickCount = tvPickCount;
    this.tvPickTime = tvPickTime;
    this.vBackground = vBackground;
    this.vDivide = vDivide;
    this.vLikeBackground = vLikeBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pick_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The anchor field is populated from the id ivLikeSharp; renaming that id in the layout
      // requires changing this lookup.
      id = R.id.ivLikeSharp;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.ivPickIcon;
      ImageView ivPickIcon = rootView.findViewById(id);
      if (ivPickIcon == null) {
        break missingId;
      }

      id = R.id.layout_episode_in_pick;
      View layoutEpisodeInPick = rootView.findViewById(id);
      if (layoutEpisodeInPick == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so its own checks run before
      // tvPickContent and the later views are searched.
      EpisodeStatusBinding binding_layoutEpisodeInPick = EpisodeStatusBinding.bind(layoutEpisodeInPick);

      id = R.id.tvPickContent;
      TextView tvPickContent = rootView.findViewById(id);
      if (tvPickContent == null) {
        break missingId;
      }

      id = R.id.tvPickCount;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException when it is assigned here.
      PixelNumberTextView tvPickCount = rootView.findViewById(id);
      if (tvPickCount == null) {
        break missingId;
      }

      id = R.id.tvPickTime;
      TextView tvPickTime = rootView.findViewById(id);
      if (tvPickTime == null) {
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

      // This is the last required lookup; after it the block falls through to the return.
      id = R.id.vLikeBackground;
      View vLikeBackground = rootView.findViewById(id);
      if (vLikeBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the nested binding is passed instead of
      // its raw container view.
      return new PickNormalBinding((ConstraintLayout) rootView, anchor, ivPickIcon,
          binding_layoutEpisodeInPick, tvPickContent, tvPickCount, tvPickTime, vBackground,
          vDivide, vLikeBackground);
    }
    // id holds the failing lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
