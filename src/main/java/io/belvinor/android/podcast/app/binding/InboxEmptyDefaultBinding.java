/*
 * Wraps the views of the layout_inbox_no_subscribe_empty_default layout in final typed fields,
 * with a ConstraintLayout root. inflate creates the layout and calls bind. bind searches for each
 * required id in a fixed order and either builds the binding or throws a NullPointerException that
 * names the first id it could not find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class InboxEmptyDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a plain View, so bind accepts whatever class carries this id, and callers must cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View cardView;

  /**
   * Also typed as a plain View; like cardView, its concrete class is not checked.
   */
  @NonNull
  public final View importBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layImport;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private InboxEmptyDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull View cardView,
      @NonNull View importBg, @NonNull ImageView ivIcon, @NonNull LinearLayout layImport,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.importBg = importBg;
    this.ivIcon = ivIcon;
    this.layImport = layImport;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent throws at addView. Passing the parent with attachToRoot
   * false only supplies layout params.
   */
  @NonNull
  public static InboxEmptyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inbox_no_subscribe_empty_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivIcon, layImport, tvDescription and tvTitle are cast to their declared types as they are
   * assigned. A class mismatch there gives ClassCastException, while an absent id gives the
   * NullPointerException below.
   */
  @NonNull
  public static InboxEmptyDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      View cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.importBg;
      View importBg = rootView.findViewById(id);
      if (importBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layImport;
      LinearLayout layImport = rootView.findViewById(id);
      if (layImport == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when every id was found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new InboxEmptyDefaultBinding((ConstraintLayout) rootView, cardView, importBg, ivIcon,
          layImport, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
