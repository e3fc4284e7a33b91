/*
 * Binds a LinearLayout-rooted layout holding an ImageView and three text views, tvBtn, tvDiagnose
 * and tvTitle. inflate builds the root detached, adds it to parent when attachToParent is true,
 * and calls bind, which looks the four children up in turn and throws with the resource name of
 * the first one missing.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.utils.R;

public final class RvLayoutStatusButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView diagnose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private RvLayoutStatusButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull TextView diagnose, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.diagnose = diagnose;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLayoutStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens through the addView below.
    View root = inflater.inflate(R.layout.utils_rv_layout_status_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RvLayoutStatusButtonBinding.bind(root);
  }

  @NonNull
  public static RvLayoutStatusButtonBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a miss can name it.
    int id;
    // Lookup order is ivIcon, tvBtn, tvDiagnose, tvTitle; with tvBtn and tvTitle both absent, the
    // message names tvBtn.
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tvDiagnose;
      TextView diagnose = rootView.findViewById(id);
      if (diagnose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // icon is found first but passed fourth, and btn, diagnose and title are all TextViews, so
      // this argument order must match the constructor exactly; the root must be a LinearLayout or
      // the cast throws.
      return new RvLayoutStatusButtonBinding((LinearLayout) rootView, btn, diagnose, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
