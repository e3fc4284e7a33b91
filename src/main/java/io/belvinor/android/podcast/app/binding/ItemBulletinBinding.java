/*
 * Wraps one bulletin item: icon, more button, title, content, publish date and a background view.
 * Instances come only from bind, applied to a view the caller has already inflated. bind checks
 * six children in a fixed order and throws NullPointerException with the resource name of the
 * first one not found. The root is cast to ConstraintLayout only once all six are present.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ItemBulletinBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivBulletin;

    public final ImageView ivMore;

    public final TextView tvContent;

    public final TextView tvPublishDate;

    public final TextView tvTitle;

    /**
     * Typed as plain View, so the layout may use any view class under this id.
     */
    public final View vBg;

    private ItemBulletinBinding(ConstraintLayout rootView, ImageView ivBulletin, ImageView ivMore,
            TextView tvContent, TextView tvPublishDate, TextView tvTitle, View vBg) {
        this.rootView = rootView;
        this.ivBulletin = ivBulletin;
        this.ivMore = ivMore;
        this.tvContent = tvContent;
        this.tvPublishDate = tvPublishDate;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    /**
     * findViewById also matches the root itself and searches its descendants. If ids are
     * duplicated, the first match found is used.
     */
    public static ItemBulletinBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivBulletin;
            ImageView ivBulletin = rootView.findViewById(id);
            if (ivBulletin == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvPublishDate;
            TextView tvPublishDate = rootView.findViewById(id);
            if (tvPublishDate == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vBg;
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            return new ItemBulletinBinding((ConstraintLayout) rootView, ivBulletin, ivMore,
                    tvContent, tvPublishDate, tvTitle, vBg);
        }
        // id still names the lookup that broke out. For example, a missing vBg yields its resource
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
