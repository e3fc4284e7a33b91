/*
 * Exposes the about screen's views as typed fields on one object: back button, logo, social and
 * newsletter entries, agreement block, scroll container, host and version text. inflate reads
 * activity_about detached, attaches it only when asked, and hands the root to bind. bind looks up
 * each required child in a fixed order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. The agreement block is wrapped in a nested
 * AgreementBinding built from the view found for it.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.spring.SpringLayout;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. It is the same object as rootLayout.
     */
    private final SpringLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivBgNewLetter;

    public final ImageView ivBgWechat;

    public final ImageView ivBgWeibo;

    public final ImageView ivLogo;

    public final FrameLayout layActionBar;

    /**
     * A nested binding rather than a raw view, so callers reach the agreement block's children
     * through it.
     */
    public final AgreementBinding layAgreement;

    public final ConstraintLayout layContainer;

    public final LinearLayout layItems;

    public final ConstraintLayout layLogo;

    public final FrameLayout layNewsLetter;

    public final FrameLayout laySocialWechat;

    public final FrameLayout laySocialWeibo;

    /**
     * Not found by a lookup. bind fills it with the root view itself.
     */
    public final SpringLayout rootLayout;

    public final NestedScrollView nestedScrollView;

    public final TextView tvHost;

    public final TextView tvVersionName;

    private ActivityAboutBinding(SpringLayout rootView, ImageView ivBack, ImageView ivBgNewLetter,
            ImageView ivBgWechat, ImageView ivBgWeibo, ImageView ivLogo,
            FrameLayout layActionBar, AgreementBinding layAgreement, ConstraintLayout layContainer,
            LinearLayout layItems, ConstraintLayout layLogo, FrameLayout layNewsLetter,
            FrameLayout laySocialWechat, FrameLayout laySocialWeibo, SpringLayout rootLayout,
            NestedScrollView nestedScrollView, TextView tvHost, TextView tvVersionName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBgNewLetter = ivBgNewLetter;
        this.ivBgWechat = ivBgWechat;
        this.ivBgWeibo = ivBgWeibo;
        this.ivLogo = ivLogo;
        this.layActionBar = layActionBar;
        this.layAgreement = layAgreement;
        this.layContainer = layContainer;
        this.layItems = layItems;
        this.layLogo = layLogo;
        this.layNewsLetter = layNewsLetter;
        this.laySocialWechat = laySocialWechat;
        this.laySocialWeibo = laySocialWeibo;
        this.rootLayout = rootLayout;
        this.nestedScrollView = nestedScrollView;
        this.tvHost = tvHost;
        this.tvVersionName = tvVersionName;
    }

    /**
     * Lookups run in field order and the first null ends the walk. If several children are absent,
     * only the first one in this order is reported.
     */
    public static ActivityAboutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBgNewLetter;
            ImageView ivBgNewLetter = rootView.findViewById(id);
            if (ivBgNewLetter == null) {
                break missingId;
            }

            id = R.id.ivBgWechat;
            ImageView ivBgWechat = rootView.findViewById(id);
            if (ivBgWechat == null) {
                break missingId;
            }

            id = R.id.ivBgWeibo;
            ImageView ivBgWeibo = rootView.findViewById(id);
            if (ivBgWeibo == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layActionBar;
            FrameLayout layActionBar = rootView.findViewById(id);
            if (layActionBar == null) {
                break missingId;
            }

            id = R.id.layAgreement;
            View layAgreement = rootView.findViewById(id);
            if (layAgreement == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, before the remaining
            // children are checked. It works on that subtree only.
            AgreementBinding agreementBinding = AgreementBinding.bind(layAgreement);

            id = R.id.layContainer;
            ConstraintLayout layContainer = rootView.findViewById(id);
            if (layContainer == null) {
                break missingId;
            }

            id = R.id.layItems;
            LinearLayout layItems = rootView.findViewById(id);
            if (layItems == null) {
                break missingId;
            }

            id = R.id.layLogo;
            ConstraintLayout layLogo = rootView.findViewById(id);
            if (layLogo == null) {
                break missingId;
            }

            id = R.id.layNewsLetter;
            FrameLayout layNewsLetter = rootView.findViewById(id);
            if (layNewsLetter == null) {
                break missingId;
            }

            id = R.id.laySocialWechat;
            FrameLayout laySocialWechat = rootView.findViewById(id);
            if (laySocialWechat == null) {
                break missingId;
            }

            id = R.id.laySocialWeibo;
            FrameLayout laySocialWeibo = rootView.findViewById(id);
            if (laySocialWeibo == null) {
                break missingId;
            }

            // The root fills rootLayout instead of a child lookup. A root that is not a
            // SpringLayout throws ClassCastException here, before nestedScrollView is searched.
            SpringLayout rootView2 = (SpringLayout) rootView;

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tvHost;
            TextView tvHost = rootView.findViewById(id);
            if (tvHost == null) {
                break missingId;
            }

            id = R.id.tvVersionName;
            TextView tvVersionName = rootView.findViewById(id);
            if (tvVersionName == null) {
                break missingId;
            }

            // rootView is passed once as the root and again as rootView2, so the rootView and
            // rootLayout fields hold one instance.
            return new ActivityAboutBinding((SpringLayout) rootView, ivBack, ivBgNewLetter,
                    ivBgWechat, ivBgWeibo, ivLogo, layActionBar, agreementBinding, layContainer, layItems,
                    layLogo, layNewsLetter, laySocialWechat, laySocialWeibo, rootView2, nestedScrollView,
                    tvHost, tvVersionName);
        }
        // Reached only through a break. id still holds the last id assigned, which is the one
        // whose lookup returned null. For example, if ivLogo is absent then id equals R.id.ivLogo,
        // and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater has no parent to build
     * layout params for the root, and nothing is attached.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With false the inflater returns the layout root itself rather than parent, which is what
        // bind needs. Adding it afterwards gives the same tree. A true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public SpringLayout getRoot() {
        return rootView;
    }
}
