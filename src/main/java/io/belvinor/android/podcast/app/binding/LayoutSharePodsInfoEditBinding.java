/*
 * Gives typed access to the views of the layout_share_pods_info_edit layout: two edit fields, two
 * layouts, three image views, a background view and two text views. inflate builds the tree and
 * passes its root to bind, which looks up all ten children by id in a fixed order. The lookups
 * share one id variable; the first absent view ends the search, and its resource name goes into a
 * NullPointerException. A binding is therefore returned only when every one of its fields was
 * found.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class LayoutSharePodsInfoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get just the base View methods unless they cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final EditText shareDescEdit;

  @NonNull
  public final EditText shareTitleEdit;

  @NonNull
  public final ImageView pod1;

  @NonNull
  public final ImageView pod2;

  @NonNull
  public final ImageView pod3;

  @NonNull
  public final FrameLayout shareDescLayout;

  @NonNull
  public final LinearLayout shareTitleLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  private LayoutSharePodsInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull EditText shareDescEdit,
      @NonNull EditText shareTitleEdit, @NonNull ImageView pod1, @NonNull ImageView pod2,
      @NonNull ImageView pod3, @NonNull FrameLayout shareDescLayout,
      @NonNull LinearLayout shareTitleLayout, @NonNull TextView saveText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.shareDescEdit = shareDescEdit;
    this.shareTitleEdit = shareTitleEdit;
    this.pod1 = pod1;
    this.pod2 = pod2;
    this.pod3 = pod3;
    this.shareDescLayout = shareDescLayout;
    this.shareTitleLayout = shareTitleLayout;
    this.saveText = saveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePodsInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent.
    // With attachToParent true, addView then attaches the root, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_share_pods_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePodsInfoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so after a break, id names the view that failed. For example,
      // if only ivPod2 and tvSave are absent, the message names ivPod2, the earlier of the two.
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.etShareDesc;
      // findViewById infers the declared type, so a view of another class with this id fails here
      // with ClassCastException rather than taking the missing-id path.
      EditText shareDescEdit = rootView.findViewById(id);
      if (shareDescEdit == null) {
        break missingId;
      }

      id = R.id.etShareTitle;
      EditText shareTitleEdit = rootView.findViewById(id);
      if (shareTitleEdit == null) {
        break missingId;
      }

      id = R.id.ivPod1;
      ImageView pod1 = rootView.findViewById(id);
      if (pod1 == null) {
        break missingId;
      }

      id = R.id.ivPod2;
      ImageView pod2 = rootView.findViewById(id);
      if (pod2 == null) {
        break missingId;
      }

      id = R.id.ivPod3;
      ImageView pod3 = rootView.findViewById(id);
      if (pod3 == null) {
        break missingId;
      }

      id = R.id.layShareDesc;
      FrameLayout shareDescLayout = rootView.findViewById(id);
      if (shareDescLayout == null) {
        break missingId;
      }

      id = R.id.layShareTitle;
      LinearLayout shareTitleLayout = rootView.findViewById(id);
      if (shareTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all ten lookups pass, and it throws
      // ClassCastException for any other root type.
      return new LayoutSharePodsInfoEditBinding((ConstraintLayout) rootView, backgroundView,
          shareDescEdit, shareTitleEdit, pod1, pod2, pod3, shareDescLayout, shareTitleLayout,
          saveText, titleText);
    }
    // getResourceName yields a package:type/entry string, such as <package>:id/ivPod2, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
