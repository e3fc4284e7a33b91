/*
 * Wraps an existing LinearLayout that holds a privacy text view and a user agreement text view.
 * bind looks both up by id, privacy first, and throws naming the first one absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class AgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  private AgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // If both views are missing, only tvPrivacyAgreement is named, since the break leaves at the
    // first miss.
    missingId: {
      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new AgreementBinding((LinearLayout) rootView, tvPrivacyAgreement, tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
