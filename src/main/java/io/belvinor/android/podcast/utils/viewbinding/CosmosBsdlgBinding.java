/*
 * Holds typed references to six child views of a ConstraintLayout-rooted layout: a check box, an
 * icon, a content frame and three text views. inflate builds the layout detached, adds it to
 * parent only when asked, and passes the new root to bind. bind finds each child by id in a fixed
 * order, and the first missing one ends the lookup with an exception naming its resource.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.utils.R;

public final class CosmosBsdlgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView title;

  private CosmosBsdlgBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreeCheck,
      @NonNull ImageView icon, @NonNull FrameLayout content, @NonNull TextView agreeText,
      @NonNull TextView disagreeText, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.icon = icon;
    this.content = content;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CosmosBsdlgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, while the
    // returned root stays the inflated view rather than parent; addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.utils_layout_cosmos_bsdlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CosmosBsdlgBinding.bind(root);
  }

  @NonNull
  public static CosmosBsdlgBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a miss can name it.
    int id;
    // The order of checks decides which id is reported: if both tvAgree and tvTitle are absent,
    // the exception names tvAgree because it is looked up first.
    missingId: {
      id = R.id.cbAgree;
      CheckBox agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.ivIc;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layContent;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      TextView disagreeText = rootView.findViewById(id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; arguments are
      // positional and three share the TextView type, so swapping agreeText and disagreeText would
      // still compile.
      return new CosmosBsdlgBinding((ConstraintLayout) rootView, agreeCheck, icon, content,
          agreeText, disagreeText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
