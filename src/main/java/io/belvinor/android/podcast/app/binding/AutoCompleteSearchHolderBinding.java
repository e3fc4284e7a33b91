/*
 * Binds the view_holder_auto_complete_search layout to typed fields. inflate builds the view tree
 * without attaching it and hands the root to bind. bind looks up ivLogo and stvTitle by id under
 * that root and wraps them together with the root ConstraintLayout. If either id finds no view,
 * the lookup stops and a NullPointerException naming that resource is thrown.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class AutoCompleteSearchHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SliceTextView stvTitle;

  private AutoCompleteSearchHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull SliceTextView stvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteSearchHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the new root rather than parent, while
    // parent still supplies the layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_holder_auto_complete_search, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteSearchHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      return new AutoCompleteSearchHolderBinding((ConstraintLayout) rootView, ivLogo, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
