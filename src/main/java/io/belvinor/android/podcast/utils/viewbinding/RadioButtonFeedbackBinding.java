/*
 * Binds a layout whose root is itself a RadioButton, so there are no children to look up. inflate
 * produces that button detached, adds it to parent if asked, and bind only wraps it.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.utils.R;

public final class RadioButtonFeedbackBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private RadioButtonFeedbackBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.utils_radio_button_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RadioButtonFeedbackBinding.bind(root);
  }

  @NonNull
  public static RadioButtonFeedbackBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only case rejected, reported with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here.
    return new RadioButtonFeedbackBinding((RadioButton) rootView);
  }
}
