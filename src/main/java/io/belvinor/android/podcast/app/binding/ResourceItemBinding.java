/*
 * Gives typed access to an image and four text views inside a layout with a ConstraintLayout root.
 * Callers inflate the layout themselves and pass its root to bind. bind resolves each view by id
 * in alphabetical order and builds the holder, or throws naming the first id that is absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ResourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id ivPic. The fields drop the prefixes of their ids (tvComplete, tvDescription,
   * tvResourceTitle, tvTitle), so search the layout by id.
   */
  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView resourceTitle;

  @NonNull
  public final TextView title;

  private ResourceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pic,
      @NonNull TextView complete, @NonNull TextView description, @NonNull TextView resourceTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.pic = pic;
    this.complete = complete;
    this.description = description;
    this.resourceTitle = resourceTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With tvComplete and tvTitle both missing, only ivPic is found and the message names
    // tvComplete.
    missingId: {
      id = R.id.ivPic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvResourceTitle;
      TextView resourceTitle = rootView.findViewById(id);
      if (resourceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only once all five children exist.
      return new ResourceItemBinding((ConstraintLayout) rootView, pic, complete, description,
          resourceTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
