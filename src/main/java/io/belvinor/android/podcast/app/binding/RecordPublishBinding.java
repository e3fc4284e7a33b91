/*
 * Gives typed access to twenty-three required views in the layout_record_publish layout, which has
 * a ConstraintLayout root. The views are two Spaces, eight ImageViews, a nested ConstraintLayout,
 * a ViewStub, a SliceTextView, seven TextViews and three plain Views. inflate inflates the layout
 * without letting LayoutInflater attach it, then calls bind. bind looks every view up by id in
 * alphabetical order and hands them to the private constructor in that same order, or throws
 * naming the first id absent. There is no one-argument inflate, so callers without a parent pass
 * null and false.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class RecordPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomSpace and topSpace are Spaces, which draw nothing; only their bounds and visibility take
   * effect.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView ivBtnLeft;

  @NonNull
  public final ImageView ivBtnRight;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFirstTip;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final ImageView ivSecondTip;

  @NonNull
  public final ImageView ivThirdTip;

  /**
   * A nested ConstraintLayout found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layInput;

  /**
   * Held as the ViewStub itself. Inflating a stub removes it from the hierarchy and puts the new
   * layout in its place. After that, this field no longer refers to shown content, and binding the
   * same root again fails at this id.
   */
  @NonNull
  public final ViewStub laySuccessCard;

  /**
   * Unlike tvFirstTip and tvSecondTip, this is a SliceTextView; a plain TextView under stvThirdTip
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final SliceTextView stvThirdTip;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFirstTip;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSecondTip;

  @NonNull
  public final TextView tvTipAddition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTip;

  /**
   * vFirstTip, vSecondTip and vThirdTip are plain Views, so any view class under those ids passes
   * the lookup.
   */
  @NonNull
  public final View vFirstTip;

  @NonNull
  public final View vSecondTip;

  @NonNull
  public final View vThirdTip;

  /**
   * Parameter order matches bind's alphabetical lookups. With eight ImageViews and seven
   * TextViews, two swapped arguments of one type still compile, so keep both lists aligned when
   * adding a view.
   */
  private RecordPublishBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView ivBtnLeft, @NonNull ImageView ivBtnRight, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFirstTip, @NonNull ImageView ivLogo, @NonNull ImageView ivRocket,
      @NonNull ImageView ivSecondTip, @NonNull ImageView ivThirdTip,
      @NonNull ConstraintLayout layInput, @NonNull ViewStub laySuccessCard,
      @NonNull SliceTextView stvThirdTip, @NonNull Space topSpace, @NonNull TextView tvFinish,
      @NonNull TextView tvFirstTip, @NonNull TextView tvPublish, @NonNull TextView tvSecondTip,
      @NonNull TextView tvTipAddition, @NonNull TextView tvTitle, @NonNull TextView tvTopTip,
      @NonNull View vFirstTip, @NonNull View vSecondTip, @NonNull View vThirdTip) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivBtnLeft = ivBtnLeft;
    this.ivBtnRight = ivBtnRight;
    this.ivCancel = ivCancel;
    this.ivFirstTip = ivFirstTip;
    this.ivLogo = ivLogo;
    this.ivRocket = ivRocket;
    this.ivSecondTip = ivSecondTip;
    this.ivThirdTip = ivThirdTip;
    this.layInput = layInput;
    this.laySuccessCard = laySuccessCard;
    this.stvThirdTip = stvThirdTip;
    this.topSpace = topSpace;
    this.tvFinish = tvFinish;
    this.tvFirstTip = tvFirstTip;
    this.tvPublish = tvPublish;
    this.tvSecondTip = tvSecondTip;
    this.tvTipAddition = tvTipAddition;
    this.tvTitle = tvTitle;
    this.tvTopTip = tvTopTip;
    this.vFirstTip = vFirstTip;
    this.vSecondTip = vSecondTip;
    this.vThirdTip = vThirdTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and passed to
    // bind. The parent still supplies the root's layout params, and attachToParent set to true
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_record_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordPublishBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Twenty-three lookups run in alphabetical id order. With ivLogo and tvPublish both missing,
    // the first five succeed and the message names ivLogo. A view of the wrong class under an id
    // fails with ClassCastException at its assignment instead of reaching the throw.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ivBtnLeft;
      ImageView ivBtnLeft = rootView.findViewById(id);
      if (ivBtnLeft == null) {
        break missingId;
      }

      id = R.id.ivBtnRight;
      ImageView ivBtnRight = rootView.findViewById(id);
      if (ivBtnRight == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFirstTip;
      ImageView ivFirstTip = rootView.findViewById(id);
      if (ivFirstTip == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRocket;
      ImageView ivRocket = rootView.findViewById(id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.ivSecondTip;
      ImageView ivSecondTip = rootView.findViewById(id);
      if (ivSecondTip == null) {
        break missingId;
      }

      id = R.id.ivThirdTip;
      ImageView ivThirdTip = rootView.findViewById(id);
      if (ivThirdTip == null) {
        break missingId;
      }

      id = R.id.layInput;
      ConstraintLayout layInput = rootView.findViewById(id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.laySuccessCard;
      ViewStub laySuccessCard = rootView.findViewById(id);
      if (laySuccessCard == null) {
        break missingId;
      }

      id = R.id.stvThirdTip;
      SliceTextView stvThirdTip = rootView.findViewById(id);
      if (stvThirdTip == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvFirstTip;
      TextView tvFirstTip = rootView.findViewById(id);
      if (tvFirstTip == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSecondTip;
      TextView tvSecondTip = rootView.findViewById(id);
      if (tvSecondTip == null) {
        break missingId;
      }

      id = R.id.tvTipAddition;
      TextView tvTipAddition = rootView.findViewById(id);
      if (tvTipAddition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.vFirstTip;
      View vFirstTip = rootView.findViewById(id);
      if (vFirstTip == null) {
        break missingId;
      }

      id = R.id.vSecondTip;
      View vSecondTip = rootView.findViewById(id);
      if (vSecondTip == null) {
        break missingId;
      }

      id = R.id.vThirdTip;
      View vThirdTip = rootView.findViewById(id);
      if (vThirdTip == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so missing children are reported
      // before a wrong root type.
      return new RecordPublishBinding((ConstraintLayout) rootView, bottomSpace, ivBtnLeft,
          ivBtnRight, ivCancel, ivFirstTip, ivLogo, ivRocket, ivSecondTip, ivThirdTip, layInput,
          laySuccessCard, stvThirdTip, topSpace, tvFinish, tvFirstTip, tvPublish, tvSecondTip,
          tvTipAddition, tvTitle, tvTopTip, vFirstTip, vSecondTip, vThirdTip);
    }
    // The message carries the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
