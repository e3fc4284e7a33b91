/*
 * Binds view_holder_auto_complete_podcast, a constraint-layout row with a logo image and a
 * SliceTextView title. inflate hands the new root to bind. bind finds both children by id and
 * throws, naming the first one that is missing.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class ViewHolderAutoCompletePodcastBinding
    implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView logo;

  public final SliceTextView title;

  private ViewHolderAutoCompletePodcastBinding(ConstraintLayout rootView, ImageView logo,
      SliceTextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewHolderAutoCompletePodcastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the row stays unattached unless attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_auto_complete_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHolderAutoCompletePodcastBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      // If ivLogo was found but stvTitle is absent, id now equals R.id.stvTitle, and that name is
      // reported below.
      SliceTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewHolderAutoCompletePodcastBinding((ConstraintLayout) rootView, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
