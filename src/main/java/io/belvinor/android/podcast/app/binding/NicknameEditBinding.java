/*
 * Holds typed references to the views of an already inflated nickname editing layout: the text
 * input, the cancel and confirm texts, a count text and a title. No inflate method exists, so bind
 * receives the root from the caller. It finds the five children by id in field order and throws a
 * NullPointerException naming the first one absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class NicknameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private NicknameEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNickname,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicknameEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so on a break it is exactly the id that returned
    // null. For example, a missing tvConfirm means tvCount and tvTitle are never searched.
    missingId: {
      id = R.id.etNickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root is then cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new NicknameEditBinding((ConstraintLayout) rootView, etNickname, tvCancel, tvConfirm,
          tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
