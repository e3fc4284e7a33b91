/*
 * Wraps a layout whose root view is itself a Material Chip, so bind does no id lookups. It only
 * casts the root and stores the same object as both the root and chip.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.google.android.material.chip.Chip;

public final class InterestTagItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private InterestTagItemBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_interest_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestTagItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    Chip chip = (Chip) rootView;

    return new InterestTagItemBinding((Chip) rootView, chip);
  }
}
