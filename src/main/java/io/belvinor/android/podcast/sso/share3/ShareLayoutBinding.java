/*
 * Binds the share sheet layout: a LinearLayout root with a horizontal scroll area of choices, a
 * title text and a cancel text, each found by ID. inflate creates the layout, optionally adds it
 * to the parent, then calls bind. bind checks the views in order and throws a NullPointerException
 * naming the first missing ID.
 */
package io.belvinor.android.podcast.sso.share3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.sso.R;

public final class ShareLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final HorizontalScrollView choicesScroll;

    public final TextView titleText;
    public final TextView cancelText;

    /**
     * Parameters put cancelText before titleText, unlike the field order; bind passes them in this
     * same order.
     */
    private ShareLayoutBinding(LinearLayout rootView,
            HorizontalScrollView choicesScroll, TextView cancelText,
            TextView titleText) {
        this.rootView = rootView;
        this.choicesScroll = choicesScroll;
        this.titleText = titleText;
        this.cancelText = cancelText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShareLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is not passed as attach target; it is added explicitly below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sso_layout_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareLayoutBinding bind(View rootView) {
        HorizontalScrollView choicesScroll;
        TextView titleText, cancelText;
        String missingId;
        int id = R.id.layChoices;
        choicesScroll = rootView.findViewById(id);
        // Checks run in order scroll area, cancel, title; the first missing view throws and later
        // views are not looked up.
        if (choicesScroll == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // id is reassigned inline so the error message names the ID that was just looked up.
        cancelText = rootView.findViewById(id = R.id.tvCancel);
        if (cancelText == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        titleText = rootView.findViewById(id = R.id.tvTitle);
        if (titleText == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to LinearLayout and throws ClassCastException if the layout root is
        // another type.
        return new ShareLayoutBinding((LinearLayout) rootView, choicesScroll, cancelText, titleText);
    }
}
