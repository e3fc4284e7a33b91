/*
 * Gives typed access to the purchase-success dialog layout: a Lottie animation, title, description
 * and a done button, under a ConstraintLayout root. inflate creates layout_pay_dialog_buy_success
 * without attaching, adds it to parent only when asked, then binds. bind finds the four children
 * in order and throws NullPointerException with the first absent id's resource name.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutPayDialogBuySuccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A Lottie animation view. This class only stores it and starts no playback.
     */
    public final LottieAnimationView ltPic;

    public final TextView tvDesc;

    public final TextView tvDone;

    public final TextView tvTitle;

    private LayoutPayDialogBuySuccessBinding(ConstraintLayout rootView, LottieAnimationView ltPic,
            TextView tvDesc, TextView tvDone, TextView tvTitle) {
        this.rootView = rootView;
        this.ltPic = ltPic;
        this.tvDesc = tvDesc;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
    }

    public static LayoutPayDialogBuySuccessBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ltPic;
            LottieAnimationView ltPic = rootView.findViewById(id);
            if (ltPic == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvDone;
            TextView tvDone = rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs after all four children are found. A root of another type throws
            // ClassCastException here.
            return new LayoutPayDialogBuySuccessBinding((ConstraintLayout) rootView, ltPic, tvDesc,
                    tvDone, tvTitle);
        }
        // For example, if tvDone is absent the loop breaks there, and id still equals R.id.tvDone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutPayDialogBuySuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root itself, not parent, and bind requires
        // that root. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_pay_dialog_buy_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
