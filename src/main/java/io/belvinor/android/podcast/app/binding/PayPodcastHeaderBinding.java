/*
 * Wraps an already-inflated header rooted in a ConstraintLayout, exposing three Spaces, two
 * Barriers, three author and three buyer ImageViews, a PayPodPicImageView and five TextViews as
 * final fields. There is no inflate method, so instances come only from bind, which
 * ActivityPayPodcastBinding.bind calls on its layout_pay_podcast_header view. bind looks up each
 * id in a fixed order and builds the instance once all are found; the first missing id becomes a
 * NullPointerException raised from inside the parent binding's bind.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.podcast.pay.view.widget.PayPodPicImageView;

public final class PayPodcastHeaderBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space actionBarSpace;

  @NonNull
  public final Barrier authorPicBtmBarrier;

  /**
   * Field names do not follow the ids: authorAvatar1 to 3 come from ivAuthor1 to 3, and
   * buyerAvatar1 to 3 from ivBuyer1 to 3.
   */
  @NonNull
  public final ImageView authorAvatar1;

  @NonNull
  public final ImageView authorAvatar2;

  @NonNull
  public final ImageView authorAvatar3;

  @NonNull
  public final Space bgBtmSpace;

  @NonNull
  public final Barrier avatarBarrier;

  @NonNull
  public final ImageView buyerAvatar1;

  @NonNull
  public final ImageView buyerAvatar2;

  @NonNull
  public final ImageView buyerAvatar3;

  /**
   * Filled from id spaceBuyerArea.
   */
  @NonNull
  public final Space buyerAreaSpace;

  /**
   * Filled from id pivPod, so the view under that id must be a PayPodPicImageView.
   */
  @NonNull
  public final PayPodPicImageView podPicImage;

  /**
   * The five TextViews come from tvAuthorship, tvDescription, tvPurchaseCount, tvPurchaseSuffix
   * and tvTitle; lookups search only this header's subtree, so the same id elsewhere in the
   * activity does not interfere.
   */
  @NonNull
  public final TextView authorshipText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView purchaseCountText;

  @NonNull
  public final TextView purchaseSuffixText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow a different order from the field declarations; bind's call relies on this
   * order, and with six ImageView and five TextView parameters a misplaced argument still
   * compiles.
   */
  private PayPodcastHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Space actionBarSpace,
      @NonNull Barrier authorPicBtmBarrier, @NonNull Barrier avatarBarrier,
      @NonNull Space bgBtmSpace, @NonNull ImageView authorAvatar1,
      @NonNull ImageView authorAvatar2, @NonNull ImageView authorAvatar3,
      @NonNull ImageView buyerAvatar1, @NonNull ImageView buyerAvatar2,
      @NonNull ImageView buyerAvatar3, @NonNull PayPodPicImageView podPicImage,
      @NonNull Space buyerAreaSpace, @NonNull TextView authorshipText,
      @NonNull TextView descriptionText, @NonNull TextView purchaseCountText,
      @NonNull TextView purchaseSuffixText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionBarSpace = actionBarSpace;
    this.authorPicBtmBarrier = authorPicBtmBarrier;
    this.authorAvatar1 = authorAvatar1;
    this.authorAvatar2 = authorAvatar2;
    this.authorAvatar3 = authorAvatar3;
    this.bgBtmSpace = bgBtmSpace;
    this.avatarBarrier = avatarBarrier;
    this.buyerAvatar1 = buyerAvatar1;
    this.buyerAvatar2 = buyerAvatar2;
    this.buyerAvatar3 = buyerAvatar3;
    this.buyerAreaSpace = buyerAreaSpace;
    this.podPicImage = podPicImage;
    this.authorshipText = authorshipText;
    this.descriptionText = descriptionText;
    this.purchaseCountText = purchaseCountText;
    this.purchaseSuffixText = purchaseSuffixText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById returns the declared type through an unchecked generic cast, so a view with the
   * right id but the wrong class fails with ClassCastException at the assignment, not with the
   * missing-view message.
   */
  @NonNull
  public static PayPodcastHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBarSpace;
      Space actionBarSpace = rootView.findViewById(id);
      if (actionBarSpace == null) {
        break missingId;
      }

      id = R.id.authorPicBtmBarrier;
      Barrier authorPicBtmBarrier = rootView.findViewById(id);
      if (authorPicBtmBarrier == null) {
        break missingId;
      }

      id = R.id.avatarBarrier;
      Barrier avatarBarrier = rootView.findViewById(id);
      if (avatarBarrier == null) {
        break missingId;
      }

      id = R.id.bgBtmSpace;
      Space bgBtmSpace = rootView.findViewById(id);
      if (bgBtmSpace == null) {
        break missingId;
      }

      // From here the ids differ from field names; all six avatar images are required, so a header
      // with fewer than three of either kind fails to bind.
      id = R.id.ivAuthor1;
      ImageView ivAuthor1 = rootView.findViewById(id);
      if (ivAuthor1 == null) {
        break missingId;
      }

      id = R.id.ivAuthor2;
      ImageView ivAuthor2 = rootView.findViewById(id);
      if (ivAuthor2 == null) {
        break missingId;
      }

      id = R.id.ivAuthor3;
      ImageView ivAuthor3 = rootView.findViewById(id);
      if (ivAuthor3 == null) {
        break missingId;
      }

      id = R.id.ivBuyer1;
      ImageView ivBuyer1 = rootView.findViewById(id);
      if (ivBuyer1 == null) {
        break missingId;
      }

      id = R.id.ivBuyer2;
      ImageView ivBuyer2 = rootView.findViewById(id);
      if (ivBuyer2 == null) {
        break missingId;
      }

      id = R.id.ivBuyer3;
      ImageView ivBuyer3 = rootView.findViewById(id);
      if (ivBuyer3 == null) {
        break missingId;
      }

      id = R.id.pivPod;
      PayPodPicImageView pivPod = rootView.findViewById(id);
      if (pivPod == null) {
        break missingId;
      }

      id = R.id.spaceBuyerArea;
      Space spaceBuyerArea = rootView.findViewById(id);
      if (spaceBuyerArea == null) {
        break missingId;
      }

      id = R.id.tvAuthorship;
      TextView tvAuthorship = rootView.findViewById(id);
      if (tvAuthorship == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCount;
      TextView tvPurchaseCount = rootView.findViewById(id);
      if (tvPurchaseCount == null) {
        break missingId;
      }

      id = R.id.tvPurchaseSuffix;
      TextView tvPurchaseSuffix = rootView.findViewById(id);
      if (tvPurchaseSuffix == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PayPodcastHeaderBinding((ConstraintLayout) rootView, actionBarSpace,
          authorPicBtmBarrier, avatarBarrier, bgBtmSpace, ivAuthor1, ivAuthor2, ivAuthor3,
          ivBuyer1, ivBuyer2, ivBuyer3, pivPod, spaceBuyerArea, tvAuthorship,
          tvDescription, tvPurchaseCount, tvPurchaseSuffix, tvTitle);
    }
    // With every view present except tvPurchaseSuffix, id holds R.id.tvPurchaseSuffix here, and
    // the exception also propagates out of ActivityPayPodcastBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
