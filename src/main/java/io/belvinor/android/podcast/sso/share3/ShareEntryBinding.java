/*
 * Binds the share-entry row layout, a LinearLayout root with an icon image and a title text found
 * by ID. inflate creates the layout unattached, adds it to the parent if asked, then calls bind.
 * bind fails with a NullPointerException naming the first missing view ID.
 */
package io.belvinor.android.podcast.sso.share3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.sso.R;

public final class ShareEntryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView iconImage;

    public final TextView titleText;

    private ShareEntryBinding(LinearLayout rootView, ImageView iconImage,
            TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShareEntryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root; when
        // attaching, parent must not be null.
        View root = inflater.inflate(R.layout.sso_layout_share_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareEntryBinding bind(View rootView) {
        ImageView iconImage;
        TextView titleText;
        String missingId;
        int id = R.id.ivIcon;
        iconImage = rootView.findViewById(id);
        if (iconImage == null) {
            // The full resource name is put in the error so the missing view can be found in the
            // layout.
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
        return new ShareEntryBinding((LinearLayout) rootView, iconImage, titleText);
    }
}
