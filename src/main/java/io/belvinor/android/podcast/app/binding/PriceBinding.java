/*
 * Binds a price layout whose root FrameLayout, also exposed as frame, contains a layPriceContent
 * ConstraintLayout and two text views, tvPrice and tvPricePrefix. bind takes an already inflated
 * view and throws a NullPointerException naming the first of those three ids it cannot find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout priceContent;

  /**
   * Same object as the root; bind assigns it from rootView instead of looking it up.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePrefix;

  private PriceBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout priceContent,
      @NonNull FrameLayout frame, @NonNull TextView price, @NonNull TextView pricePrefix) {
    this.rootView = rootView;
    this.priceContent = priceContent;
    this.frame = frame;
    this.price = price;
    this.pricePrefix = pricePrefix;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.layPriceContent;
      ConstraintLayout priceContent = (ConstraintLayout) rootView.findViewById(id);
      if (priceContent == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.layPriceContent until tvPrice replaces it; each
      // later break therefore reports the text view id set just before it.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.tvPrice;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvPricePrefix;
      TextView pricePrefix = (TextView) rootView.findViewById(id);
      if (pricePrefix == null) {
        break missingId;
      }

      // rootView fills both the root and frame parameters.
      return new PriceBinding((FrameLayout) rootView, priceContent, frame, price, pricePrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
