/*
 * Binds a code-entry layout whose ConstraintLayout root contains an EditText for the code, a
 * ProgressBar, and cancel, confirm and title TextViews. bind looks up the five views in order and
 * builds the object only when all of them are present; otherwise it throws and names the first
 * missing ID. Each view is exposed under two field names, for example codeInput and etCodeInput,
 * and both names hold the same instance.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class CodeExchangeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText codeInput;

  public final ProgressBar loadingBar;

  public final TextView cancelText;

  public final TextView confirmText;

  public final TextView titleText;

  /**
   * Each field from here on is a second name for one of the five views above. It is set from the
   * same constructor argument, so either name reaches the same widget.
   */
  public final EditText etCodeInput;

  public final ProgressBar progressBarLoading;

  public final TextView tvCancel;

  public final TextView tvConfirmExchange;

  public final TextView tvTitle;

  private CodeExchangeBinding(final ConstraintLayout rootView, final EditText codeInput,
      final ProgressBar loadingBar, final TextView cancelText, final TextView confirmText,
      final TextView titleText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.loadingBar = loadingBar;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
    this.etCodeInput = codeInput;
    this.progressBarLoading = loadingBar;
    this.tvCancel = cancelText;
    this.tvConfirmExchange = confirmText;
    this.tvTitle = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is etCodeInput, progressBarLoading, tvCancel, tvConfirmExchange, tvTitle. If
   * several views are absent, only the first in this order is reported.
   */
  public static CodeExchangeBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.etCodeInput;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvConfirmExchange;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is cast here, so it must be a ConstraintLayout.
      return new CodeExchangeBinding((ConstraintLayout) rootView, codeInput, loadingBar, cancelText,
          confirmText, titleText);
    }
    // id still holds the last ID tried, for example R.id.tvCancel when the cancel text is absent.
    // getResourceName turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
