/*
 * Binds the activity_teen_mode_code layout: the ConstraintLayout root, a FourCodeInputView, an
 * action bar and three text views. inflate builds the tree and hands it to bind, which checks the
 * children by id in the order they are assigned and throws on the first absent one. The root is
 * exposed twice, as getRoot and as the layRoot field, and both refer to the same object.
 */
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

import io.belvinor.android.podcast.app.setting.teenmode.view.widget.FourCodeInputView;
import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class ActivityTeenModeCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * there is no separate id that can go missing.
   */
  @NonNull
  public final ConstraintLayout layRoot;

  @NonNull
  public final FourCodeInputView etInput;

  @NonNull
  public final UtilsActionBar layActionBar;

  @NonNull
  public final TextView tvTeenModeActionButton;

  @NonNull
  public final TextView tvTeenModeCodeHint;

  @NonNull
  public final TextView tvTeenModeForgetPassword;

  private ActivityTeenModeCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layRoot, @NonNull FourCodeInputView etInput,
      @NonNull UtilsActionBar layActionBar, @NonNull TextView tvTeenModeActionButton,
      @NonNull TextView tvTeenModeCodeHint, @NonNull TextView tvTeenModeForgetPassword) {
    this.rootView = rootView;
    this.layRoot = layRoot;
    this.etInput = etInput;
    this.layActionBar = layActionBar;
    this.tvTeenModeActionButton = tvTeenModeActionButton;
    this.tvTeenModeCodeHint = tvTeenModeCodeHint;
    this.tvTeenModeForgetPassword = tvTeenModeForgetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_teen_mode_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModeCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // The cast comes first and sits outside any null check, so a root of another type throws
      // ClassCastException before any child is looked up.
      ConstraintLayout layRoot = (ConstraintLayout) rootView;

      id = R.id.etInput;
      FourCodeInputView etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      UtilsActionBar layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.tvTeenModeActionButton;
      TextView tvTeenModeActionButton = rootView.findViewById(id);
      if (tvTeenModeActionButton == null) {
        break missingId;
      }

      id = R.id.tvTeenModeCodeHint;
      TextView tvTeenModeCodeHint = rootView.findViewById(id);
      if (tvTeenModeCodeHint == null) {
        break missingId;
      }

      id = R.id.tvTeenModeForgetPassword;
      TextView tvTeenModeForgetPassword = rootView.findViewById(id);
      if (tvTeenModeForgetPassword == null) {
        break missingId;
      }

      // The first and second arguments are the same cast root.
      return new ActivityTeenModeCodeBinding((ConstraintLayout) rootView, layRoot, etInput,
          layActionBar, tvTeenModeActionButton, tvTeenModeCodeHint, tvTeenModeForgetPassword);
    }
    // Runs only after a break. getResourceName turns the numeric id into package:id/entry form;
    // for example, a missing code input gives a message ending in :id/etInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
