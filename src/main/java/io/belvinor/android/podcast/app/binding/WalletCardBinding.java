package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * Typed references to the views of include_wallet_card. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class WalletCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalanceUnit;

  @NonNull
  public final TextView tvIOSDeviceAmount;

  private WalletCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvBalanceUnit, @NonNull TextView tvIOSDeviceAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBalanceUnit = tvBalanceUnit;
    this.tvIOSDeviceAmount = tvIOSDeviceAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_wallet_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCardBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalanceUnit;
      TextView tvBalanceUnit = rootView.findViewById(id);
      if (tvBalanceUnit == null) {
        break missingId;
      }

      id = R.id.tvIOSDeviceAmount;
      TextView tvIOSDeviceAmount = rootView.findViewById(id);
      if (tvIOSDeviceAmount == null) {
        break missingId;
      }

      return new WalletCardBinding((ConstraintLayout) rootView, tvAmount, tvBalanceUnit, tvIOSDeviceAmount);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
