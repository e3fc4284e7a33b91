/*
 * Gives typed access to a result panel holding two images, a FrameLayout, and four texts. inflate
 * creates the panel from its layout without attaching it, adds it to parent only when asked, and
 * passes it to bind. bind looks up the seven children by id in field order and throws on the first
 * one that is missing. Only a complete set of views produces an instance, and its fields stay
 * fixed afterwards.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PayDialogBuyEpiSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEpi;

  @NonNull
  public final ImageView ivPod;

  /**
   * Typed as FrameLayout, so the element with the layPlay id must be a FrameLayout or subclass for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout layPlay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  private PayDialogBuyEpiSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEpi, @NonNull ImageView ivPod, @NonNull FrameLayout layPlay,
      @NonNull TextView tvDesc, @NonNull TextView tvDone, @NonNull TextView tvPlay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEpi = ivEpi;
    this.ivPod = ivPod;
    this.layPlay = layPlay;
    this.tvDesc = tvDesc;
    this.tvDone = tvDone;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBuyEpiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still decides the root's LayoutParams;
    // attaching, if requested, happens next and uses parent without a null check.
    View root = inflater.inflate(R.layout.layout_pay_dialog_buy_epi_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBuyEpiSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // A failed lookup leaves id at the id just tried and breaks to the throw; for example, if
    // tvDone is absent, ivEpi, ivPod, layPlay and tvDesc pass, the break happens with id equal to
    // R.id.tvDone, and tvPlay and tvTitle are skipped.
    missingId: {
      id = R.id.ivEpi;
      ImageView ivEpi = rootView.findViewById(id);
      if (ivEpi == null) {
        break missingId;
      }

      id = R.id.ivPod;
      ImageView ivPod = rootView.findViewById(id);
      if (ivPod == null) {
        break missingId;
      }

      id = R.id.layPlay;
      // The cast happens at this assignment, so a view with this id that is not a FrameLayout
      // throws ClassCastException rather than a missing-view error.
      FrameLayout layPlay = rootView.findViewById(id);
      if (layPlay == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has passed by this point; casting the root to ConstraintLayout can still fail
      // with ClassCastException if the root is another class.
      return new PayDialogBuyEpiSuccessBinding((ConstraintLayout) rootView, ivEpi, ivPod, layPlay,
          tvDesc, tvDone, tvPlay, tvTitle);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
