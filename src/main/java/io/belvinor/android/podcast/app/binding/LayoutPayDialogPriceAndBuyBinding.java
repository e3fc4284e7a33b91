/*
 * Binds the layout_pay_dialog_price_and_buy layout. It has three payment method rows, each wrapped
 * in its own PayMethodItemBinding, plus a horizontal scroller, a price block, a background view, a
 * progress bar and five text views. inflate builds the tree under an optional parent and calls
 * bind, which resolves every view by id in field order. Each method row is bound as soon as it is
 * found, so its nested bind runs before later ids here are checked. A missing id stops the lookup
 * and raises an exception naming that id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutPayDialogPriceAndBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included row, not the row view itself.
   */
  @NonNull
  public final PayMethodItemBinding layMethodAlipay;

  @NonNull
  public final PayMethodItemBinding layMethodWallet;

  @NonNull
  public final PayMethodItemBinding layMethodWechat;

  @NonNull
  public final HorizontalScrollView layPayMethodChooser;

  @NonNull
  public final ConstraintLayout layPrice;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View priceBg;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePrefix;

  private LayoutPayDialogPriceAndBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PayMethodItemBinding layMethodAlipay,
      @NonNull PayMethodItemBinding layMethodWallet, @NonNull PayMethodItemBinding layMethodWechat,
      @NonNull HorizontalScrollView layPayMethodChooser, @NonNull ConstraintLayout layPrice,
      @NonNull View priceBg, @NonNull ProgressBar progressBarLoading, @NonNull TextView tvBuy,
      @NonNull TextView tvCancel, @NonNull TextView tvPayMethod, @NonNull TextView tvPrice,
      @NonNull TextView tvPricePrefix) {
    this.rootView = rootView;
    this.layMethodAlipay = layMethodAlipay;
    this.layMethodWallet = layMethodWallet;
    this.layMethodWechat = layMethodWechat;
    this.layPayMethodChooser = layPayMethodChooser;
    this.layPrice = layPrice;
    this.priceBg = priceBg;
    this.progressBarLoading = progressBarLoading;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvPayMethod = tvPayMethod;
    this.tvPrice = tvPrice;
    this.tvPricePrefix = tvPricePrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayDialogPriceAndBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the layout params. Attaching happens through
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_pay_dialog_price_and_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayDialogPriceAndBuyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.layMethodAlipay;
      // Looked up as a plain View; its child views are resolved by PayMethodItemBinding.bind on
      // the next step.
      View layMethodAlipay = rootView.findViewById(id);
      if (layMethodAlipay == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught here. It leaves this method directly,
      // bypassing the missingId report below.
      PayMethodItemBinding binding_layMethodAlipay = PayMethodItemBinding.bind(layMethodAlipay);

      id = R.id.layMethodWallet;
      View layMethodWallet = rootView.findViewById(id);
      if (layMethodWallet == null) {
        break missingId;
      }
      // Same two-step pattern as the Alipay row: null check, then the nested bind.
      PayMethodItemBinding binding_layMethodWallet = PayMethodItemBinding.bind(layMethodWallet);

      id = R.id.layMethodWechat;
      View layMethodWechat = rootView.findViewById(id);
      if (layMethodWechat == null) {
        break missingId;
      }
      PayMethodItemBinding binding_layMethodWechat = PayMethodItemBinding.bind(layMethodWechat);

      id = R.id.layPayMethodChooser;
      HorizontalScrollView layPayMethodChooser = rootView.findViewById(id);
      if (layPayMethodChooser == null) {
        break missingId;
      }

      id = R.id.layPrice;
      ConstraintLayout layPrice = rootView.findViewById(id);
      if (layPrice == null) {
        break missingId;
      }

      id = R.id.priceBg;
      View priceBg = rootView.findViewById(id);
      if (priceBg == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPricePrefix;
      TextView tvPricePrefix = rootView.findViewById(id);
      if (tvPricePrefix == null) {
        break missingId;
      }

      // The cast on the root happens last, so a root of another type throws ClassCastException
      // only after all twelve lookups succeed.
      return new LayoutPayDialogPriceAndBuyBinding((ConstraintLayout) rootView,
          binding_layMethodAlipay, binding_layMethodWallet, binding_layMethodWechat,
          layPayMethodChooser, layPrice, priceBg, progressBarLoading, tvBuy, tvCancel,
          tvPayMethod, tvPrice, tvPricePrefix);
    }
    // Reached only through a break. For example, a layout without the cancel button gives a
    // message ending in :id/tvCancel, and the three ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
