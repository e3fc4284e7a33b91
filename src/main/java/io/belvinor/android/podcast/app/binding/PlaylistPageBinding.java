/*
 * Gives typed access to a playlist panel whose root is a RelativeLayout. The panel holds a
 * multi-choice icon, an InterceptRelativeLayout content area, a ConstraintLayout area for delete
 * actions, a MarkReadRecyclerView list, a scroll bar view and four texts. inflate builds the panel
 * from its layout, attaches it only when asked, and passes it to bind. bind looks up nine children
 * by id, takes layRoot from the root itself, and throws naming the first missing id. Only a
 * complete set yields an instance.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.widget.InterceptRelativeLayout;
import io.belvinor.android.widget.markread.MarkReadRecyclerView;

/**
 * Unlike the other bindings here, the root and getRoot are typed RelativeLayout, so callers
 * receive that type without a cast.
 */
public final class PlaylistPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMultiChoice;

  @NonNull
  public final InterceptRelativeLayout layContent;

  @NonNull
  public final ConstraintLayout layDeleteArea;

  /**
   * Same object as the root: bind assigns the cast root view here instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final MarkReadRecyclerView recyclerView;

  @NonNull
  public final View scrollBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private PlaylistPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMultiChoice,
      @NonNull InterceptRelativeLayout layContent, @NonNull ConstraintLayout layDeleteArea,
      @NonNull RelativeLayout layRoot, @NonNull MarkReadRecyclerView recyclerView,
      @NonNull View scrollBar, @NonNull TextView tvClear, @NonNull TextView tvClose,
      @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMultiChoice = ivMultiChoice;
    this.layContent = layContent;
    this.layDeleteArea = layDeleteArea;
    this.layRoot = layRoot;
    this.recyclerView = recyclerView;
    this.scrollBar = scrollBar;
    this.tvClear = tvClear;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams; with attachToParent true it is then used directly to
    // add the root, so it must not be null in that case.
    View root = inflater.inflate(R.layout.layout_playlist_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // A null lookup breaks here with id at the failing id; for example, if scrollBar is missing,
    // ivMultiChoice, layContent, layDeleteArea and recyclerView pass, id is R.id.scrollBar at the
    // break, and the four texts are never searched.
    missingId: {
      id = R.id.ivMultiChoice;
      ImageView ivMultiChoice = rootView.findViewById(id);
      if (ivMultiChoice == null) {
        break missingId;
      }

      id = R.id.layContent;
      // The assignment casts to InterceptRelativeLayout, so the element with this id must be that
      // class or a subclass, or ClassCastException is thrown here.
      InterceptRelativeLayout layContent = rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layDeleteArea;
      ConstraintLayout layDeleteArea = rootView.findViewById(id);
      if (layDeleteArea == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException before recyclerView and the later views are searched.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      // Typed as MarkReadRecyclerView, so a plain RecyclerView with this id fails the cast at this
      // assignment.
      MarkReadRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      // Kept as a plain View, so any view class with this id is accepted.
      View scrollBar = rootView.findViewById(id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root was already cast for layRoot, so
      // this cast does not fail.
      return new PlaylistPageBinding((RelativeLayout) rootView, ivMultiChoice, layContent,
          layDeleteArea, layRoot, recyclerView, scrollBar, tvClear, tvClose, tvDelete, tvTitle);
    }
    // Reports the resource name of the first missing id instead of the raw integer, so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
