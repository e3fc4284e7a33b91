/*
 * Binds a bottom-sheet layout whose LinearLayout root holds a LinearLayout of choices, a cancel
 * TextView and a title TextView. inflate loads layout_pilot_pod_bottom_sheet_dialog_multi_choices
 * and passes the root to bind. bind looks up layChoices, tvCancel and tvTitle in that order and
 * throws on the first one absent.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class MultiChoicesBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This container is found by layChoices. bind only checks that it exists, not what it contains.
   */
  public final LinearLayout choices;

  public final TextView cancelText;

  public final TextView titleText;

  private MultiChoicesBottomSheetBinding(final LinearLayout rootView,
      final LinearLayout choices, final TextView cancelText, final TextView titleText) {
    this.rootView = rootView;
    this.choices = choices;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MultiChoicesBottomSheetBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.layChoices;
      LinearLayout choices = rootView.findViewById(id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws here.
      return new MultiChoicesBottomSheetBinding((LinearLayout) rootView, choices, cancelText,
          titleText);
    }
    // id names the lookup that failed, for example R.id.tvCancel if only the cancel text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiChoicesBottomSheetBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached, so parent only lends layout params; attaching below needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.layout_pilot_pod_bottom_sheet_dialog_multi_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
