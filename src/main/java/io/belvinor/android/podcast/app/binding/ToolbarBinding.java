/*
 * Binds the toolbar layout's back button and title. The root FrameLayout is exposed twice: as
 * rootView through getRoot and as rootLayout. Instances come only from bind on an already inflated
 * view, which checks ivBack and then tvTitle and throws with the first absent id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ToolbarBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivBack;

    public final FrameLayout rootLayout;

    public final TextView tvTitle;

    private ToolbarBinding(FrameLayout rootView, ImageView ivBack, FrameLayout rootLayout,
            TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }

    public static ToolbarBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The root fills rootLayout. A root that is not a FrameLayout throws
            // ClassCastException here, after ivBack is found but before tvTitle is searched.
            FrameLayout rootView2 = (FrameLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ToolbarBinding((FrameLayout) rootView, ivBack, rootView2, tvTitle);
        }
        // id is either R.id.ivBack or R.id.tvTitle, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
