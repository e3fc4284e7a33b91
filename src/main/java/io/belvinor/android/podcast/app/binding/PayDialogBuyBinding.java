/*
 * Binds the buy section of a pay dialog: a barrier, a buy badge, a podcast picture, the podcast
 * name and a title. inflate builds it and bind resolves the five children in order, stopping at
 * the first missing one with an exception that names its ID. Views are only looked up; the binding
 * sets no view state.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.podcast.pay.view.widget.PayPodPicImageView;

public final class PayDialogBuyBinding implements ViewBinding {
  private PayDialogBuyBinding(ConstraintLayout rootView, Barrier barrier,
      ImageView buyBadge, PayPodPicImageView podPic, TextView podName,
      TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buyBadge = buyBadge;
    this.podPic = podPic;
    this.podName = podName;
    this.title = title;
  }

  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final ImageView buyBadge;

  public final PayPodPicImageView podPic;

  public final TextView podName;

  public final TextView title;

  public static PayDialogBuyBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToRoot) {
    View view = layoutInflater.inflate(R.layout.layout_pay_dialog_buy, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static PayDialogBuyBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.barrierPicOrTitle;
      // The barrier is a layout helper with no content, yet bind treats it as required like any
      // other child.
      Barrier barrier = view.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivBuyBadge;
      ImageView buyBadge = view.findViewById(id);
      if (buyBadge == null) {
        break missingId;
      }

      id = R.id.pivPod;
      // The found view is assigned to a PayPodPicImageView variable, so a view with this ID of
      // another class fails with ClassCastException, not with the missing-ID error.
      PayPodPicImageView podPic = view.findViewById(id);
      if (podPic == null) {
        break missingId;
      }

      id = R.id.tvPod;
      TextView podName = view.findViewById(id);
      if (podName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = view.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new PayDialogBuyBinding((ConstraintLayout) view, barrier, buyBadge, podPic, podName,
          title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
