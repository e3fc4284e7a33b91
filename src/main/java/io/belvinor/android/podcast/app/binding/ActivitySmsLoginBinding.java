/*
 * Gives typed access to a login layout with a phone number field, a verification code field, two
 * tappable texts, a close icon, a loading spinner and several plain views. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required child by id, stops at
 * the first one that is missing and throws, and otherwise creates the instance once through the
 * private constructor. The root must be a ConstraintLayout, because bind casts it both for getRoot
 * and for layRoot.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * Instances come only from bind, and bind returns only after every lookup succeeded, so each
 * public field is non-null in any instance.
 */
public final class ActivitySmsLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnVerifyCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClose;

  /**
   * Never looked up by id: bind stores the root view itself here, so layRoot and getRoot always
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layRoot;

  @NonNull
  public final ConstraintLayout layInput;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivide;

  @NonNull
  public final View vNumber;

  @NonNull
  public final View vVerifyCode;

  private ActivitySmsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnVerifyCode, @NonNull EditText etPhoneNumber,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layRoot, @NonNull ConstraintLayout layInput,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView tvAreaCode,
      @NonNull TextView tvTitle, @NonNull View vDivide, @NonNull View vNumber,
      @NonNull View vVerifyCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnVerifyCode = btnVerifyCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ivClose = ivClose;
    this.layRoot = layRoot;
    this.layInput = layInput;
    this.progressBarLoading = progressBarLoading;
    this.tvAreaCode = tvAreaCode;
    this.tvTitle = tvTitle;
    this.vDivide = vDivide;
    this.vNumber = vNumber;
    this.vVerifyCode = vVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays
   * unattached; this is the three-argument overload with null and false.
   */
  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build LayoutParams suited to
    // parent without adding the root, so attaching is left to the next step and happens only when
    // asked.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    // parent is used here without a check, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and lands on the throw below; a full set of lookups returns from inside the
    // block and never reaches it.
    missingId: {
      id = R.id.btnLogin;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type at this assignment, so a view with this id but another class throws
      // ClassCastException instead of the missing-view message.
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnVerifyCode;
      TextView btnVerifyCode = rootView.findViewById(id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException even if every child exists.
      ConstraintLayout layRoot = (ConstraintLayout) rootView;

      id = R.id.layInput;
      ConstraintLayout layInput = rootView.findViewById(id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivide;
      View vDivide = rootView.findViewById(id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.vNumber;
      View vNumber = rootView.findViewById(id);
      if (vNumber == null) {
        break missingId;
      }

      id = R.id.vVerifyCode;
      View vVerifyCode = rootView.findViewById(id);
      if (vVerifyCode == null) {
        break missingId;
      }

      return new ActivitySmsLoginBinding((ConstraintLayout) rootView, btnLogin, btnVerifyCode,
          etPhoneNumber, etVerifyCode, ivClose, layRoot, layInput, progressBarLoading, tvAreaCode,
          tvTitle, vDivide, vNumber, vVerifyCode);
    }
    // Turns the numeric id into its resource name for the message; for example, if only tvAreaCode
    // is absent, the lookups from btnLogin through progressBarLoading succeed, id is left as
    // R.id.tvAreaCode, and the message ends with a name of the form package:id/tvAreaCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
