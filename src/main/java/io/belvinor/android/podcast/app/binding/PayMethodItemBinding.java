/*
 * Binds the views of a pay-method item whose root is a FrameLayout: an icon, an inner content
 * layout, an amount text and a title text. The class provides bind only, so the caller must supply
 * an already-inflated root of the matching layout. bind walks the child ids in order and stops at
 * the first one it cannot find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PayMethodItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout payMethodLayout;

  /**
   * The same object as rootView, assigned by casting the root and not by an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView payTitleText;

  private PayMethodItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout payMethodLayout, @NonNull FrameLayout container,
      @NonNull TextView amountText, @NonNull TextView payTitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.payMethodLayout = payMethodLayout;
    this.container = container;
    this.amountText = amountText;
    this.payTitleText = payTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layPayMethodContent;
      // Typed as ConstraintLayout, so the view under layPayMethodContent must be that class or a
      // subclass.
      ConstraintLayout payMethodLayout = rootView.findViewById(id);
      if (payMethodLayout == null) {
        break missingId;
      }

      // This cast comes before the text lookups, so a root that is not a FrameLayout throws
      // ClassCastException even if tvAmount and tvPayTitle would also be missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tvAmount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView payTitleText = rootView.findViewById(id);
      if (payTitleText == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new PayMethodItemBinding((FrameLayout) rootView, iconImage, payMethodLayout, container,
          amountText, payTitleText);
    }
    // The message gives the qualified resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
