/*
 * Gives typed fields for a follow notice item: avatar, SliceTextView title, bio, follow button
 * text and publish time, under a ConstraintLayout root. inflate creates view_holder_notice_follow
 * detached, optionally adds it to parent, then calls bind. bind checks the five children in order
 * and throws NullPointerException naming the first absent id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class ViewHolderNoticeFollowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivAvatar;

    public final SliceTextView stvTitle;

    public final TextView tvBio;

    public final TextView tvFollow;

    public final TextView tvPublishTime;

    private ViewHolderNoticeFollowBinding(ConstraintLayout rootView, ImageView ivAvatar,
            SliceTextView stvTitle, TextView tvBio, TextView tvFollow, TextView tvPublishTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.stvTitle = stvTitle;
        this.tvBio = tvBio;
        this.tvFollow = tvFollow;
        this.tvPublishTime = tvPublishTime;
    }

    public static ViewHolderNoticeFollowBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            // findViewById infers ImageView from the variable. A view with this id but another
            // class throws ClassCastException here rather than yielding null.
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.stvTitle;
            SliceTextView stvTitle = rootView.findViewById(id);
            if (stvTitle == null) {
                break missingId;
            }

            id = R.id.tvBio;
            TextView tvBio = rootView.findViewById(id);
            if (tvBio == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvPublishTime;
            TextView tvPublishTime = rootView.findViewById(id);
            if (tvPublishTime == null) {
                break missingId;
            }

            // Constructed only after every lookup succeeds. A root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new ViewHolderNoticeFollowBinding((ConstraintLayout) rootView, ivAvatar, stvTitle,
                    tvBio, tvFollow, tvPublishTime);
        }
        // For example, an absent tvFollow leaves id at R.id.tvFollow, so the message carries that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewHolderNoticeFollowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout root that bind needs, not parent. A true flag
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_holder_notice_follow, parent, false);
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
