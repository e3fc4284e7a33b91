/*
 * Binds the record edit layout: name and description inputs, camera, cancel, cover and logo
 * images, an input container, a spacer, four texts and two plain views. inflate creates the tree
 * detached, optionally attaches it, then calls bind, which resolves fourteen children by id in
 * field order. The holder is built only when all fourteen exist. Otherwise a NullPointerException
 * names the first missing id, and later ids are not searched.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class RecordEditBinding implements ViewBinding {
  /**
   * The name is fully qualified, yet it is the same ConstraintLayout class that is imported, so
   * getRoot() and layInput share one type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Unlike the root, this container is found by id, so it can be the view a missing-id error
   * reports.
   */
  @NonNull
  public final ConstraintLayout layInput;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup. Only its absence
   * makes bind fail.
   */
  @NonNull
  public final View vDescription;

  @NonNull
  public final View vName;

  private RecordEditBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull EditText etDescription, @NonNull EditText etName, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCover, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout layInput, @NonNull Space space, @NonNull TextView tvComplete,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull View vDescription, @NonNull View vName) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etName = etName;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.layInput = layInput;
    this.space = space;
    this.tvComplete = tvComplete;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vDescription = vDescription;
    this.vName = vName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which is the view bind needs.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_record_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With fourteen lookups in sequence, their order decides which error is reported. For example,
    // if both ivCover and tvName are missing, only ivCover is named because the search stops at
    // the first null.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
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
      // The typed assignment casts the found view, so a view under this id that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout layInput = rootView.findViewById(id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDescription;
      View vDescription = rootView.findViewById(id);
      if (vDescription == null) {
        break missingId;
      }

      id = R.id.vName;
      View vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast then throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new RecordEditBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          etDescription, etName, ivCamera, ivCancel, ivCover, ivLogo, layInput, space, tvComplete,
          tvDescription, tvName, tvTitle, vDescription, vName);
    }
    // Converts the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
