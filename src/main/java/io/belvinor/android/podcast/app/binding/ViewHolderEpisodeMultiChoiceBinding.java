/*
 * Binds a row that combines an edit icon, a SelectView and an included episode layout whose views
 * are bound by EpisodeDownloadBinding. inflate passes the inflated root to bind. bind resolves
 * ivEdit, selectView and the include's root in that order. It then hands the include's root to
 * EpisodeDownloadBinding.bind for that layout's own lookups.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.viewholder.episode.view.widget.select.SelectView;

/**
 * Binding for view_holder_episode_multi_choice. viewHolderEpisodeCore wraps an included layout in its own
 * binding.
 */
public final class ViewHolderEpisodeMultiChoiceBinding
    implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView editIcon;

  public final EpisodeDownloadBinding viewHolderEpisodeCore;

  public final SelectView selectView;

  /**
   * The parameter order puts selectView before viewHolderEpisodeCore, unlike the field order. bind
   * passes the arguments in this order.
   */
  private ViewHolderEpisodeMultiChoiceBinding(ConstraintLayout rootView, ImageView editIcon,
      SelectView selectView, EpisodeDownloadBinding viewHolderEpisodeCore) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.selectView = selectView;
    this.viewHolderEpisodeCore = viewHolderEpisodeCore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewHolderEpisodeMultiChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_episode_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHolderEpisodeMultiChoiceBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.selectView;
      SelectView selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      // The include is found by its own id, view_holder_episode_core, and its root view is what
      // the nested binding receives.
      id = R.id.view_holder_episode_core;
      View episodeCoreView = rootView.findViewById(id);
      if (episodeCoreView == null) {
        break missingId;
      }
      // This call follows the null check, so it runs only on a found view. Any exception it throws
      // propagates past the missing-id handler below unchanged.
      EpisodeDownloadBinding viewHolderEpisodeCore = EpisodeDownloadBinding.bind(episodeCoreView);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewHolderEpisodeMultiChoiceBinding((ConstraintLayout) rootView, editIcon,
          selectView, viewHolderEpisodeCore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
