/*
 * Wraps a ConstraintLayout-rooted layout holding two text views, tvBtn and tvContent. inflate
 * creates the root detached, optionally adds it to parent, then bind resolves both ids under that
 * root and throws on the first one it cannot find, naming it by resource name.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.utils.R;

public final class HorizontalStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView content;

  private HorizontalStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the root comes back unattached, leaving its placement to the
    // caller; parent is still used for layout params.
    View root = inflater.inflate(R.layout.utils_rv_layout_horizontal_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return HorizontalStatusBinding.bind(root);
  }

  @NonNull
  public static HorizontalStatusBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a miss can name it.
    int id;
    // tvBtn is checked before tvContent, so with both missing the message names tvBtn only.
    missingId: {
      id = R.id.tvBtn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException; btn
      // and content are both TextViews, so their argument order must match the constructor.
      return new HorizontalStatusBinding((ConstraintLayout) rootView, btn, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
