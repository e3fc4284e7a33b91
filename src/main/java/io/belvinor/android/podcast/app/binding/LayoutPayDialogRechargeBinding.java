/*
 * Binds the recharge pay dialog layout, combining plain views with nested bindings. inflate
 * inflates R.layout.layout_pay_dialog_recharge and hands the root to bind, which finds each child
 * by id in a fixed order. For the two pay-method rows and the six price cells, bind first finds
 * the container view and then calls the nested binding's bind on it. The price cells form two rows
 * of three. Any absent id stops binding and throws a NullPointerException that names that id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutPayDialogRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The two pay-method fields are separate PayMethodItemBinding instances over different container
   * views, found under R.id.layMethodAlipay and R.id.layMethodWechat.
   */
  @NonNull
  public final PayMethodItemBinding alipayMethod;

  @NonNull
  public final PayMethodItemBinding wechatMethod;

  /**
   * Each price field is a PriceBinding over its own container, and the numbers follow the id:
   * layPriceXrY becomes priceRowXItemY. For example, priceRow2Item3 comes from R.id.layPrice2r3.
   */
  @NonNull
  public final PriceBinding priceRow1Item1;

  @NonNull
  public final PriceBinding priceRow1Item2;

  @NonNull
  public final PriceBinding priceRow1Item3;

  @NonNull
  public final PriceBinding priceRow2Item1;

  @NonNull
  public final PriceBinding priceRow2Item2;

  @NonNull
  public final PriceBinding priceRow2Item3;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvAgreeRules;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeStatus;

  @NonNull
  public final TextView tvTitle;

  private LayoutPayDialogRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull PayMethodItemBinding alipayMethod,
      @NonNull PayMethodItemBinding wechatMethod, @NonNull PriceBinding priceRow1Item1,
      @NonNull PriceBinding priceRow1Item2, @NonNull PriceBinding priceRow1Item3,
      @NonNull PriceBinding priceRow2Item1, @NonNull PriceBinding priceRow2Item2,
      @NonNull PriceBinding priceRow2Item3, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView tvAgreeRules, @NonNull TextView tvPayMethod, @NonNull TextView tvRecharge,
      @NonNull TextView tvRechargeStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.alipayMethod = alipayMethod;
    this.wechatMethod = wechatMethod;
    this.priceRow1Item1 = priceRow1Item1;
    this.priceRow1Item2 = priceRow1Item2;
    this.priceRow1Item3 = priceRow1Item3;
    this.priceRow2Item1 = priceRow2Item1;
    this.priceRow2Item2 = priceRow2Item2;
    this.priceRow2Item3 = priceRow2Item3;
    this.progressBarLoading = progressBarLoading;
    this.tvAgreeRules = tvAgreeRules;
    this.tvPayMethod = tvPayMethod;
    this.tvRecharge = tvRecharge;
    this.tvRechargeStatus = tvRechargeStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists, so callers always pass a parent (which may be null)
   * and the attach flag.
   */
  @NonNull
  public static LayoutPayDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the dialog root itself is returned and bound; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_pay_dialog_recharge, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayDialogRechargeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // A break skips the constructor call and reaches the throw, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The container is null-checked before the nested bind is called, so an absent row is
      // reported under its own id.
      id = R.id.layMethodAlipay;
      View layMethodAlipay = rootView.findViewById(id);
      if (layMethodAlipay == null) {
        break missingId;
      }
      // The nested binding receives the found container, not the dialog root, as its root view.
      PayMethodItemBinding alipayMethod = PayMethodItemBinding.bind(layMethodAlipay);

      id = R.id.layMethodWechat;
      View layMethodWechat = rootView.findViewById(id);
      if (layMethodWechat == null) {
        break missingId;
      }
      PayMethodItemBinding wechatMethod = PayMethodItemBinding.bind(layMethodWechat);

      // Cells are bound row by row, left to right: 1r1, 1r2, 1r3, then 2r1 to 2r3. If layPrice1r3
      // is absent, no cell of the second row is looked up.
      id = R.id.layPrice1r1;
      View layPrice1r1 = rootView.findViewById(id);
      if (layPrice1r1 == null) {
        break missingId;
      }
      PriceBinding priceRow1Item1 = PriceBinding.bind(layPrice1r1);

      id = R.id.layPrice1r2;
      View layPrice1r2 = rootView.findViewById(id);
      if (layPrice1r2 == null) {
        break missingId;
      }
      PriceBinding priceRow1Item2 = PriceBinding.bind(layPrice1r2);

      id = R.id.layPrice1r3;
      View layPrice1r3 = rootView.findViewById(id);
      if (layPrice1r3 == null) {
        break missingId;
      }
      PriceBinding priceRow1Item3 = PriceBinding.bind(layPrice1r3);

      id = R.id.layPrice2r1;
      View layPrice2r1 = rootView.findViewById(id);
      if (layPrice2r1 == null) {
        break missingId;
      }
      PriceBinding priceRow2Item1 = PriceBinding.bind(layPrice2r1);

      id = R.id.layPrice2r2;
      View layPrice2r2 = rootView.findViewById(id);
      if (layPrice2r2 == null) {
        break missingId;
      }
      PriceBinding priceRow2Item2 = PriceBinding.bind(layPrice2r2);

      id = R.id.layPrice2r3;
      View layPrice2r3 = rootView.findViewById(id);
      if (layPrice2r3 == null) {
        break missingId;
      }
      PriceBinding priceRow2Item3 = PriceBinding.bind(layPrice2r3);

      // From here on the lookups are plain views. Their order decides which id is reported when
      // several are absent.
      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tvAgreeRules;
      TextView tvAgreeRules = rootView.findViewById(id);
      if (tvAgreeRules == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRechargeStatus;
      TextView tvRechargeStatus = rootView.findViewById(id);
      if (tvRechargeStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The dialog root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPayDialogRechargeBinding((ConstraintLayout) rootView, ivBack, alipayMethod,
          wechatMethod, priceRow1Item1, priceRow1Item2, priceRow1Item3, priceRow2Item1,
          priceRow2Item2, priceRow2Item3, progressBarLoading, tvAgreeRules, tvPayMethod, tvRecharge,
          tvRechargeStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
