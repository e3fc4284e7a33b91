/*
 * Binds an already inflated tree with a ConstraintLayout root to its three required TextViews,
 * tvCancel, tvFemale and tvMale, as final fields; there is no inflate method, so callers must
 * build the views before calling bind.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class GenderPickerBinding implements ViewBinding {
    public final TextView cancelText;
    public final TextView femaleText;
    public final TextView maleText;
    private final ConstraintLayout rootView;

    private GenderPickerBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.cancelText = textView;
        this.femaleText = textView2;
        this.maleText = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static GenderPickerBinding bind(View view) {
        // Lookups run cancel, female, male, and i names the one being sought. If tvFemale is
        // absent, the exception reports that ID and tvMale is never checked.
        int i = R.id.tvCancel;
        TextView textView = (TextView) view.findViewById(R.id.tvCancel);
        if (textView != null) {
            i = R.id.tvFemale;
            TextView textView2 = (TextView) view.findViewById(R.id.tvFemale);
            if (textView2 != null) {
                i = R.id.tvMale;
                TextView textView3 = (TextView) view.findViewById(R.id.tvMale);
                if (textView3 != null) {
                    return new GenderPickerBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
