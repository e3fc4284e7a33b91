/*
 * Caches typed references to the activity_wallet layout: a few plain views, one card binding and
 * six row bindings that share the WalletItemBinding type. inflate creates the tree and delegates
 * to bind, which resolves the children by id in a fixed order and wraps each row and the card in
 * its own binding. The instance is built only after all lookups succeed; the first missing view
 * stops binding with a NullPointerException that names its resource.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Bound from the view with id layCoupon; field names and ids differ across this class
   * (layPurchasedContent, layTransactionRecord, layWalletRecharge, layWalletCard), so search by id
   * when editing the layout.
   */
  @NonNull
  public final WalletItemBinding couponRow;

  @NonNull
  public final WalletItemBinding feedbackRow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layBanner;

  @NonNull
  public final WalletItemBinding purchasedRow;

  @NonNull
  public final WalletItemBinding rechargeRow;

  /**
   * The root itself cast to ConstraintLayout, never found by id; the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WalletCardBinding walletCard;

  @NonNull
  public final WalletItemBinding transactionRow;

  @NonNull
  public final WalletItemBinding voucherRow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order differs from field declaration order; bind passes arguments in this order, and
   * because six parameters are WalletItemBinding, swapping two rows would compile and attach a row
   * to the wrong field.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivBack, @NonNull FrameLayout layBanner,
      @NonNull ConstraintLayout rootLayout, @NonNull WalletItemBinding couponRow,
      @NonNull WalletItemBinding feedbackRow, @NonNull WalletItemBinding purchasedRow,
      @NonNull WalletItemBinding transactionRow, @NonNull WalletItemBinding voucherRow,
      @NonNull WalletCardBinding walletCard, @NonNull WalletItemBinding rechargeRow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivBack = ivBack;
    this.layBanner = layBanner;
    this.rootLayout = rootLayout;
    this.couponRow = couponRow;
    this.feedbackRow = feedbackRow;
    this.purchasedRow = purchasedRow;
    this.rechargeRow = rechargeRow;
    this.tvTitle = tvTitle;
    this.walletCard = walletCard;
    this.transactionRow = transactionRow;
    this.voucherRow = voucherRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no container layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is added before bind runs, so a
   * missing view can throw after the root is already inside parent.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layBanner;
      FrameLayout layBanner = rootView.findViewById(id);
      if (layBanner == null) {
        break missingId;
      }

       // Cast rather than lookup, so it never sets id, and a root that is not a ConstraintLayout
       // fails with ClassCastException instead of the missing-view message.
       ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.layCoupon;
      View layCoupon = rootView.findViewById(id);
      if (layCoupon == null) {
        break missingId;
      }
      // Each row is bound from its own container view, giving six separate WalletItemBinding
      // instances of one type.
      WalletItemBinding binding_couponRow = WalletItemBinding.bind(layCoupon);

      id = R.id.layFeedback;
      View layFeedback = rootView.findViewById(id);
      if (layFeedback == null) {
        break missingId;
      }
      WalletItemBinding binding_feedbackRow = WalletItemBinding.bind(layFeedback);

      id = R.id.layPurchasedContent;
      View layPurchasedContent = rootView.findViewById(id);
      if (layPurchasedContent == null) {
        break missingId;
      }
      WalletItemBinding binding_purchasedRow = WalletItemBinding.bind(layPurchasedContent);

      id = R.id.layTransactionRecord;
      View layTransactionRecord = rootView.findViewById(id);
      if (layTransactionRecord == null) {
        break missingId;
      }
      WalletItemBinding binding_transactionRow = WalletItemBinding.bind(layTransactionRecord);

      id = R.id.layVoucher;
      View layVoucher = rootView.findViewById(id);
      if (layVoucher == null) {
        break missingId;
      }
      WalletItemBinding binding_voucherRow = WalletItemBinding.bind(layVoucher);

      id = R.id.layWalletCard;
      View layWalletCard = rootView.findViewById(id);
      if (layWalletCard == null) {
        break missingId;
      }
      // The card uses a different binding type from the rows, built from the layWalletCard view.
      WalletCardBinding binding_walletCard = WalletCardBinding.bind(layWalletCard);

      id = R.id.layWalletRecharge;
      View layWalletRecharge = rootView.findViewById(id);
      if (layWalletRecharge == null) {
        break missingId;
      }
      WalletItemBinding binding_rechargeRow = WalletItemBinding.bind(layWalletRecharge);

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWalletBinding((ConstraintLayout) rootView, barrier, ivBack, layBanner,
          rootLayout, binding_couponRow, binding_feedbackRow, binding_purchasedRow,
          binding_transactionRow, binding_voucherRow, binding_walletCard, binding_rechargeRow,
          tvTitle);
    }
    // Only reached through a break; id names the failed lookup, for example R.id.layVoucher when
    // every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
