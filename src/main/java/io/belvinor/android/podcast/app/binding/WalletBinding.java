/*
 * Binds a ConstraintLayout root holding three background image layers and five text views for
 * amount, balance, currency unit, tvIOSDeviceAmount and a wallet label. Only bind is offered, so a
 * caller supplies an already built view tree. bind checks the eight ids in order, and the first
 * that finds no view ends the search with a NullPointerException carrying its resource name.
 * Otherwise the binding is built once and its fields never change.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class WalletBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBgLayer0;

  public final ImageView ivBgLayer1;

  public final ImageView ivBgLayer3;

  public final TextView tvAmount;

  public final TextView tvBalance;

  public final TextView tvCurrencyUnit;

  public final TextView tvIOSDeviceAmount;

  public final TextView tvWallet;

  private WalletBinding(ConstraintLayout rootView, ImageView ivBgLayer0,
      ImageView ivBgLayer1, ImageView ivBgLayer3, TextView tvAmount,
      TextView tvBalance, TextView tvCurrencyUnit,
      TextView tvIOSDeviceAmount, TextView tvWallet) {
    this.rootView = rootView;
    this.ivBgLayer0 = ivBgLayer0;
    this.ivBgLayer1 = ivBgLayer1;
    this.ivBgLayer3 = ivBgLayer3;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCurrencyUnit = tvCurrencyUnit;
    this.tvIOSDeviceAmount = tvIOSDeviceAmount;
    this.tvWallet = tvWallet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must not be null, since the first findViewById call is made on it before any check.
   */
  public static WalletBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivBgLayer0;
      ImageView ivBgLayer0 = (ImageView) rootView.findViewById(id);
      if (ivBgLayer0 == null) {
        break missingId;
      }

      id = R.id.ivBgLayer1;
      ImageView ivBgLayer1 = (ImageView) rootView.findViewById(id);
      if (ivBgLayer1 == null) {
        break missingId;
      }

      // After ivBgLayer1 the next id looked up is ivBgLayer3, with no lookup in between, so the
      // layout needs only these three image ids to bind.
      id = R.id.ivBgLayer3;
      ImageView ivBgLayer3 = (ImageView) rootView.findViewById(id);
      if (ivBgLayer3 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrencyUnit;
      TextView tvCurrencyUnit = (TextView) rootView.findViewById(id);
      if (tvCurrencyUnit == null) {
        break missingId;
      }

      id = R.id.tvIOSDeviceAmount;
      TextView tvIOSDeviceAmount = (TextView) rootView.findViewById(id);
      if (tvIOSDeviceAmount == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = (TextView) rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when every child lookup succeeded.
      return new WalletBinding((ConstraintLayout) rootView, ivBgLayer0, ivBgLayer1, ivBgLayer3,
          tvAmount, tvBalance, tvCurrencyUnit, tvIOSDeviceAmount, tvWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
