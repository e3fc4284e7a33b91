/*
 * Binds the share-image screen, a ConstraintLayout root holding a WebView found by ID. The inflate
 * overloads create the layout, optionally add it to a parent, and pass the root to bind. bind
 * throws a NullPointerException naming the WebView's ID if it is absent.
 */
package io.belvinor.android.podcast.sso.share3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.sso.R;

public final class ShareImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout constraintLayout;

    private ShareImageBinding(ConstraintLayout rootView,
            ConstraintLayout constraintLayout, WebView webView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShareImageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the result is not in any view hierarchy.
        return inflate(inflater, null, false);
    }

    public static ShareImageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sso_activity_share_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareImageBinding bind(View rootView) {
        WebView webView;
        // Casting the root here throws ClassCastException before any lookup if the layout root is
        // not a ConstraintLayout.
        ConstraintLayout tmConstraintLayout = (ConstraintLayout) rootView;
        String missingId;
        int id = R.id.webView;
        webView = rootView.findViewById(id);
        if (webView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ShareImageBinding((ConstraintLayout) rootView, tmConstraintLayout,webView);
    }
    /**
     * Declared after the methods but still assigned once, in the constructor.
     */
    public final WebView webView;

}
