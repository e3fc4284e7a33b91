/*
 * Gives typed access to a bio edit text and four texts inside an already inflated
 * ConstraintLayout. The class has only bind, so the caller supplies a view that already holds
 * these ids. bind looks them up in order and throws with the first absent one.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ModifyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bioEditText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  private ModifyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull EditText bioEditText,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView countText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bioEditText = bioEditText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // findViewById also checks the root itself, then its descendants. With duplicate ids, the
    // first match it reaches is bound.
    missingId: {
      id = R.id.etBio;
      EditText bioEditText = rootView.findViewById(id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvModifyProfile;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after all five views are found. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ModifyProfileBinding((ConstraintLayout) rootView, bioEditText, cancelButton,
          confirmButton, countText, titleText);
    }
    // For example, if tvCount and tvModifyProfile are both absent, the message names only tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
