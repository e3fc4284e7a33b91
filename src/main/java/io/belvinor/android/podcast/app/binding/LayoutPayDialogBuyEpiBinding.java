/*
 * Gives typed access to the five children of the layout_pay_dialog_buy_epi layout, a
 * ConstraintLayout holding a Barrier, two images and two texts. Only the three-argument inflate
 * exists, so a caller must always state the parent and whether to attach. It then delegates to
 * bind, which verifies the children in declaration order and throws a NullPointerException naming
 * the first one absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutPayDialogBuyEpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a constraint helper, but bind looks it up like any other child, so a layout
   * without it fails bind.
   */
  @NonNull
  public final Barrier barrierPicOrTitle;

  @NonNull
  public final ImageView ivBuyBadge;

  @NonNull
  public final ImageView ivEpi;

  @NonNull
  public final TextView tvEpi;

  @NonNull
  public final TextView tvTitle;

  private LayoutPayDialogBuyEpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPicOrTitle, @NonNull ImageView ivBuyBadge, @NonNull ImageView ivEpi,
      @NonNull TextView tvEpi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierPicOrTitle = barrierPicOrTitle;
    this.ivBuyBadge = ivBuyBadge;
    this.ivEpi = ivEpi;
    this.tvEpi = tvEpi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayDialogBuyEpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only contributes layout parameters. addView below
    // attaches the view and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pay_dialog_buy_epi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayDialogBuyEpiBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves the failing id for the message.
    // For example, if ivEpi is absent, id is R.id.ivEpi and neither tvEpi nor tvTitle is searched.
    missingId: {
      id = R.id.barrierPicOrTitle;
      Barrier barrierPicOrTitle = rootView.findViewById(id);
      if (barrierPicOrTitle == null) {
        break missingId;
      }

      id = R.id.ivBuyBadge;
      ImageView ivBuyBadge = rootView.findViewById(id);
      if (ivBuyBadge == null) {
        break missingId;
      }

      id = R.id.ivEpi;
      ImageView ivEpi = rootView.findViewById(id);
      if (ivEpi == null) {
        break missingId;
      }

      id = R.id.tvEpi;
      TextView tvEpi = rootView.findViewById(id);
      if (tvEpi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutPayDialogBuyEpiBinding((ConstraintLayout) rootView, barrierPicOrTitle,
          ivBuyBadge, ivEpi, tvEpi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
