/*
 * Binds the view_holder_auto_complete_collection layout. inflate creates the tree and hands its
 * root to bind, which looks up the logo ImageView, the SliceTextView title and the collection
 * TextView. It returns a holder with direct references to them and to the root ConstraintLayout.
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

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class ViewHolderAutoCompleteCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SliceTextView stvTitle;

  @NonNull
  public final TextView tvCollection;

  private ViewHolderAutoCompleteCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull SliceTextView stvTitle, @NonNull TextView tvCollection) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.stvTitle = stvTitle;
    this.tvCollection = tvCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAutoCompleteCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is this layout's root, which bind casts; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_holder_auto_complete_collection, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAutoCompleteCollectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // stvTitle is bound as SliceTextView, so the element with this id in the layout must be that
      // widget or a subclass. Otherwise the assignment fails with ClassCastException.
      id = R.id.stvTitle;
      SliceTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      return new ViewHolderAutoCompleteCollectionBinding((ConstraintLayout) rootView, ivLogo,
          stvTitle, tvCollection);
    }
    // Reached only through break, with id set to the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
