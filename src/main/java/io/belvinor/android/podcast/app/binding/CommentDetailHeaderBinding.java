/*
 * Binds the view_holder_comment_detail_header layout, a LinearLayout root that contains a nested
 * comment item, a delete area, a return-to-episode TextView and a sort-toggle TextView. bind first
 * finds the nested comment container and hands it to CommentViewHolderBinding.bind, then looks up
 * the other three views and throws on the first absent ID. inflate loads the layout and runs the
 * same bind. Each of the four children can be reached through two field names that share one
 * instance.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class CommentDetailHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommentViewHolderBinding commentNormal;

  public final LinearLayout deleteLayout;

  public final TextView returnEpisodeText;

  public final TextView sortToggleText;

  /**
   * This field and the three after it repeat the four views above under other names; each pair
   * holds the same object.
   */
  public final CommentViewHolderBinding layCommentNormal;

  public final LinearLayout layDelete;

  public final TextView tvReturnEpisode;

  public final TextView tvSortToggle;

  private CommentDetailHeaderBinding(final LinearLayout rootView,
      final CommentViewHolderBinding commentNormal, final LinearLayout deleteLayout,
      final TextView returnEpisodeText, final TextView sortToggleText) {
    this.rootView = rootView;
    this.commentNormal = commentNormal;
    this.deleteLayout = deleteLayout;
    this.returnEpisodeText = returnEpisodeText;
    this.sortToggleText = sortToggleText;
    this.layCommentNormal = commentNormal;
    this.layDelete = deleteLayout;
    this.tvReturnEpisode = returnEpisodeText;
    this.tvSortToggle = sortToggleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommentDetailHeaderBinding bind(final View rootView) {
    // Holds the raw container so it can be checked for null before the nested binding is built
    // from it.
    View view;
    int id;
    missingId: {
      id = R.id.layCommentNormal;
      view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      // The container goes to CommentViewHolderBinding.bind before the remaining lookups run, so
      // anything that call throws stops this method before layDelete is checked.
      CommentViewHolderBinding commentNormal = CommentViewHolderBinding.bind(view);

      id = R.id.layDelete;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.tvReturnEpisode;
      TextView returnEpisodeText = rootView.findViewById(id);
      if (returnEpisodeText == null) {
        break missingId;
      }

      id = R.id.tvSortToggle;
      TextView sortToggleText = rootView.findViewById(id);
      if (sortToggleText == null) {
        break missingId;
      }

      return new CommentDetailHeaderBinding((LinearLayout) rootView, commentNormal, deleteLayout,
          returnEpisodeText, sortToggleText);
    }
    // This line is reached only through a break. id names the lookup that failed, for example
    // R.id.tvSortToggle when only the sort toggle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CommentDetailHeaderBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // parent lends layout params but the view is added to it only when attachToParent is true, and
    // parent must then be non-null.
    final View root = inflater.inflate(R.layout.view_holder_comment_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
