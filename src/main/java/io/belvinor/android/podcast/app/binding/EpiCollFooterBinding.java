/*
 * Binds the view_holder_epi_coll_footer layout, exposing its add icon, add text and the
 * LinearLayout between them as final fields. inflate builds the tree and hands it to bind. bind
 * requires all three children and a ConstraintLayout root before it constructs the binding.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class EpiCollFooterBinding implements ViewBinding {
    public final ImageView addIcon;
    public final LinearLayout addPlaylistLayout;
    public final TextView addText;
    private final ConstraintLayout rootView;

    private EpiCollFooterBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.addIcon = imageView;
        this.addPlaylistLayout = linearLayout;
        this.addText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static EpiCollFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only shapes layout parameters here. The view is added by hand when z is true,
        // so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_holder_epi_coll_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static EpiCollFooterBinding bind(View view) {
        // Lookups run ivAdd, layAddPlaylist, tvAdd, and i advances with each one. The first absent
        // ID is the one reported, and the IDs after it are never checked.
        int i = R.id.ivAdd;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivAdd);
        if (imageView != null) {
            i = R.id.layAddPlaylist;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layAddPlaylist);
            if (linearLayout != null) {
                i = R.id.tvAdd;
                TextView textView = (TextView) view.findViewById(R.id.tvAdd);
                if (textView != null) {
                    return new EpiCollFooterBinding((ConstraintLayout) view, imageView, linearLayout, textView);
                }
            }
        }
        // The message joins a fixed prefix with the full resource name of i. The exception is
        // unchecked, so callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
