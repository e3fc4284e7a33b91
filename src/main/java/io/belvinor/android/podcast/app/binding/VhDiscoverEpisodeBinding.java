/*
 * Holds typed references for a discover episode item: large and small images, a SliceTextView
 * title, podcast and recommendation texts, and a PlayOrBuyView. inflate reads vh_discover_episode
 * detached, attaches it if asked, and binds. bind looks up six children in order and throws
 * NullPointerException naming the first one absent. The root ConstraintLayout is cast only after
 * every child is found.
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

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class VhDiscoverEpisodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivBig;

    public final ImageView ivSmall;

    public final SliceTextView stvTitle;

    public final TextView tvPodcast;

    public final TextView tvRecommend;

    public final PlayOrBuyView vPlay;

    private VhDiscoverEpisodeBinding(ConstraintLayout rootView, ImageView ivBig, ImageView ivSmall,
            SliceTextView stvTitle, TextView tvPodcast, TextView tvRecommend, PlayOrBuyView vPlay) {
        this.rootView = rootView;
        this.ivBig = ivBig;
        this.ivSmall = ivSmall;
        this.stvTitle = stvTitle;
        this.tvPodcast = tvPodcast;
        this.tvRecommend = tvRecommend;
        this.vPlay = vPlay;
    }

    public static VhDiscoverEpisodeBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivBig;
            // findViewById is generic, so the target type comes from the variable. A view with
            // this id but another class throws ClassCastException at the assignment instead of
            // returning null.
            ImageView ivBig = rootView.findViewById(id);
            if (ivBig == null) {
                break missingId;
            }

            id = R.id.ivSmall;
            ImageView ivSmall = rootView.findViewById(id);
            if (ivSmall == null) {
                break missingId;
            }

            id = R.id.stvTitle;
            SliceTextView stvTitle = rootView.findViewById(id);
            if (stvTitle == null) {
                break missingId;
            }

            id = R.id.tvPodcast;
            TextView tvPodcast = rootView.findViewById(id);
            if (tvPodcast == null) {
                break missingId;
            }

            id = R.id.tvRecommend;
            TextView tvRecommend = rootView.findViewById(id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.vPlay;
            // PlayOrBuyView is found like the plain views. This class calls nothing on it.
            PlayOrBuyView vPlay = rootView.findViewById(id);
            if (vPlay == null) {
                break missingId;
            }

            return new VhDiscoverEpisodeBinding((ConstraintLayout) rootView, ivBig, ivSmall,
                    stvTitle, tvPodcast, tvRecommend, vPlay);
        }
        // For example, if stvTitle is absent then id is R.id.stvTitle, and its resource name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static VhDiscoverEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater's result the layout root, which bind casts. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.vh_discover_episode, parent, false);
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
