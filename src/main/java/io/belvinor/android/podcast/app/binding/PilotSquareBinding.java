/*
 * Gives typed access to the views of the activity_pilot_square layout, whose root is a
 * RelativeLayout. The views are an ImageButton, an ImageView, two ConstraintLayouts, a
 * FrameLayout, a MarkReadRecyclerView and two text views, plus the root again as layRoot. The
 * inflate overloads inflate the layout without letting LayoutInflater attach it, then call bind.
 * bind resolves the eight children by id in alphabetical order and throws, naming the first
 * missing one.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;

public final class PilotSquareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under id ibRefresh. Like the other fields here, the name differs from the layout id, so
   * match fields to ids through bind.
   */
  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Not a child: the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final FrameLayout playBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final MarkReadRecyclerView squareList;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private PilotSquareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton refreshButton, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout bottomLayout, @NonNull RelativeLayout layRoot,
      @NonNull FrameLayout playBar, @NonNull ConstraintLayout topLayout,
      @NonNull MarkReadRecyclerView squareList, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.backIcon = backIcon;
    this.bottomLayout = bottomLayout;
    this.layRoot = layRoot;
    this.playBar = playBar;
    this.topLayout = topLayout;
    this.squareList = squareList;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilotSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilotSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind.
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pilot_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilotSquareBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // For example, with tvTip present but ibRefresh and tvTitle missing, the first lookup breaks
    // and the message names ibRefresh.
    missingId: {
      id = R.id.ibRefresh;
      ImageButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Taken by casting the root at the point where layRoot falls alphabetically, between
      // layBottom and layPlayBar. A root that is not a RelativeLayout throws ClassCastException
      // here, before the later lookups run.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.layPlayBar;
      FrameLayout playBar = rootView.findViewById(id);
      if (playBar == null) {
        break missingId;
      }

      id = R.id.layTop;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rvSquare;
      MarkReadRecyclerView squareList = rootView.findViewById(id);
      if (squareList == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PilotSquareBinding((RelativeLayout) rootView, refreshButton, backIcon,
          bottomLayout, layRoot, playBar, topLayout, squareList, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
