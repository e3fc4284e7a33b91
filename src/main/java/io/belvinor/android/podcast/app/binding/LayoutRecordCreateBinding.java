/*
 * Gives typed access to the thirteen required children of layout_record_create, a ConstraintLayout
 * that nests a second ConstraintLayout found by id. inflate builds the tree with the parent used
 * only for layout params and passes the root to bind. bind resolves the children in a fixed order
 * and constructs the instance only when none is missing; otherwise it throws a
 * NullPointerException whose message names the first absent id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutRecordCreateBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind and returned by getRoot; it is a different object from
   * layInput, which is a nested ConstraintLayout located by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPodName;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layInput;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvClaimGuide;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPodName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vName;

  /**
   * Four ImageView and four TextView parameters share types, so bind's positional arguments must
   * keep this exact order; a swap compiles and assigns the wrong view to a field.
   */
  private LayoutRecordCreateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPodName,
      @NonNull ImageView ivCamera, @NonNull ImageView ivCancel, @NonNull ImageView ivCover,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout layInput,
      @NonNull ProgressBar progressBarLoading, @NonNull Space space,
      @NonNull TextView tvClaimGuide, @NonNull TextView tvComplete, @NonNull TextView tvPodName,
      @NonNull TextView tvTitle, @NonNull View vName) {
    this.rootView = rootView;
    this.etPodName = etPodName;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.layInput = layInput;
    this.progressBarLoading = progressBarLoading;
    this.space = space;
    this.tvClaimGuide = tvClaimGuide;
    this.tvComplete = tvComplete;
    this.tvPodName = tvPodName;
    this.tvTitle = tvTitle;
    this.vName = vName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is attached to parent only after inflation with attachToRoot false, so parent must be
   * non-null when attachToParent is true, and a failing bind leaves the root already attached.
   */
  @NonNull
  public static LayoutRecordCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order listed, so for a layout missing both ivCover and vName the
   * exception names ivCover, the earlier lookup.
   */
  @NonNull
  public static LayoutRecordCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etPodName;
      EditText etPodName = rootView.findViewById(id);
      if (etPodName == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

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

      // The Space and the plain View vName are required like the rest; removing either from the
      // layout makes bind throw.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvClaimGuide;
      TextView tvClaimGuide = rootView.findViewById(id);
      if (tvClaimGuide == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvPodName;
      TextView tvPodName = rootView.findViewById(id);
      if (tvPodName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vName;
      View vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      return new LayoutRecordCreateBinding((ConstraintLayout) rootView, etPodName, ivCamera,
          ivCancel, ivCover, ivLogo, layInput, progressBarLoading, space, tvClaimGuide,
          tvComplete, tvPodName, tvTitle, vName);
    }
    // The labelled block is left only through a break, so this runs with id set to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
