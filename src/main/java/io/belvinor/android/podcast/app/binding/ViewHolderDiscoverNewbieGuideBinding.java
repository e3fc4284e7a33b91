/*
 * Wraps the discover newbie guide layout: a close icon, a tag RecyclerView, a confirm button, and
 * tip and title text, under a ConstraintLayout. inflate builds view_holder_discover_newbie_guide
 * detached, attaches it when asked, and binds. bind finds the five children in order and throws
 * NullPointerException with the first absent id's resource name.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ViewHolderDiscoverNewbieGuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivClose;

    /**
     * This binding only finds the list. It sets no adapter or layout manager.
     */
    public final RecyclerView rvTags;

    public final TextView tvConfirm;

    public final TextView tvTagSelectTip;

    public final TextView tvTitle;

    private ViewHolderDiscoverNewbieGuideBinding(ConstraintLayout rootView, ImageView ivClose,
            RecyclerView rvTags, TextView tvConfirm, TextView tvTagSelectTip, TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvTags = rvTags;
        this.tvConfirm = tvConfirm;
        this.tvTagSelectTip = tvTagSelectTip;
        this.tvTitle = tvTitle;
    }

    public static ViewHolderDiscoverNewbieGuideBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvTags;
            RecyclerView rvTags = rootView.findViewById(id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTagSelectTip;
            TextView tvTagSelectTip = rootView.findViewById(id);
            if (tvTagSelectTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast after all five lookups, so a missing child is reported before a
            // wrong root type.
            return new ViewHolderDiscoverNewbieGuideBinding((ConstraintLayout) rootView, ivClose,
                    rvTags, tvConfirm, tvTagSelectTip, tvTitle);
        }
        // id still names the failing lookup. For example, a layout lacking tvTagSelectTip reports
        // that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewHolderDiscoverNewbieGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent, and attaching is a
        // separate step. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_holder_discover_newbie_guide, parent, false);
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
