/*
 * Gives typed access to the views of the activity_wechat_login layout: the agreement checkbox and
 * its click area, logo images, agreement text and two login buttons. inflate inflates detached and
 * passes the root to bind. bind checks each id in turn and throws with the first absent one. The
 * root ConstraintLayout is kept both as rootView and as content.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final Space clickAreaStartTop;

  @NonNull
  public final ImageView appName;

  @NonNull
  public final ImageView logo;

  /**
   * Same ConstraintLayout instance as rootView, cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SliceTextView agreementText;

  @NonNull
  public final TextView smsLoginButton;

  @NonNull
  public final TextView wechatLoginButton;

  private ActivityWechatLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull View clickArea,
      @NonNull Space clickAreaStartTop, @NonNull ImageView appName, @NonNull ImageView logo,
      @NonNull ConstraintLayout content, @NonNull SliceTextView agreementText,
      @NonNull TextView smsLoginButton, @NonNull TextView wechatLoginButton) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.clickArea = clickArea;
    this.clickAreaStartTop = clickAreaStartTop;
    this.appName = appName;
    this.logo = logo;
    this.content = content;
    this.agreementText = agreementText;
    this.smsLoginButton = smsLoginButton;
    this.wechatLoginButton = wechatLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cbAgreement;
      CheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.checkboxClickArea;
      View clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.checkboxClickAreaStartTop;
      // The result of findViewById is checked against Space on assignment, so a different class
      // under this id throws ClassCastException.
      Space clickAreaStartTop = rootView.findViewById(id);
      if (clickAreaStartTop == null) {
        break missingId;
      }

      id = R.id.ivAppName;
      ImageView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The cast comes after five lookups. A non-ConstraintLayout root throws ClassCastException
      // here, before stvAgreement and the two login buttons are checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.stvAgreement;
      SliceTextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tvUseSmsLogin;
      TextView smsLoginButton = rootView.findViewById(id);
      if (smsLoginButton == null) {
        break missingId;
      }

      id = R.id.tvWechatLogin;
      TextView wechatLoginButton = rootView.findViewById(id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      return new ActivityWechatLoginBinding((ConstraintLayout) rootView, agreementCheckBox,
          clickArea, clickAreaStartTop, appName, logo, content, agreementText, smsLoginButton,
          wechatLoginButton);
    }
    // The lookups stop at the first null. For example, if tvUseSmsLogin and tvWechatLogin are both
    // absent, only tvUseSmsLogin appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
