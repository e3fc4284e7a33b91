/*
 * Gives typed access to a layout whose root is a ScanMaskView; both inflate paths end in bind,
 * which casts the root and stores it as both binding root and scanMaskView.
 */
package io.belvinor.android.scan.mask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.scan.R;
import io.belvinor.android.scan.ScanMaskView;

public final class ScanMaskBinding implements ViewBinding {
  private final ScanMaskView root;

  public final ScanMaskView scanMaskView;

  private ScanMaskBinding(ScanMaskView rootView,
      ScanMaskView scanMaskView) {
    this.root = rootView;
    this.scanMaskView = scanMaskView;
  }

  // Returns the root view of this binding.
  @Override
  public ScanMaskView getRoot() {
    return root;
  }

  public static ScanMaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanMaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards when asked; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_scan_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanMaskBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ScanMaskView scanMaskView = (ScanMaskView) rootView;

    return new ScanMaskBinding(scanMaskView, scanMaskView);
  }
}
