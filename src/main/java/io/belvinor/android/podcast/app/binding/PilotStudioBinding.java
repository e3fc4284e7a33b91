/*
 * Binds the pilot studio screen, whose ConstraintLayout root holds six image views, a subtitle
 * FrameLayout, the RecyclerView rvEpi and five text views. inflate, with or without a parent,
 * creates the tree and passes it to bind. bind looks up the children in order and throws with the
 * name of the first absent ID. Unlike the other fields, container is not looked up: it is the root
 * itself, so the binding exposes the same ConstraintLayout through both container and getRoot.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * A view binding class for the layout {@code activity_pilot_studio.xml}.
 */
public final class PilotStudioBinding implements ViewBinding {
    /**
     * The same object that container holds, since bind sets both from the one root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, as a {@code ConstraintLayout}.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The image view  with ID {@code ivBack}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * The image view  with ID {@code ivDraftIndicator}.
     */
    @NonNull
    public final ImageView ivDraftIndicator;

    /**
     * The image view  with ID {@code ivMore}.
     */
    @NonNull
    public final ImageView ivMore;

    /**
     * The image view  with ID {@code ivPodCover}.
     */
    @NonNull
    public final ImageView ivPodCover;

    /**
     * The image view  with ID {@code ivRecord}.
     */
    @NonNull
    public final ImageView ivRecord;

    /**
     * The image view  with ID {@code ivShare}.
     */
    @NonNull
    public final ImageView ivShare;

    /**
     * The frame layout  with ID {@code laySubtitle}.
     */
    @NonNull
    public final FrameLayout subtitleLayout;

    /**
     * The recycler view  with ID {@code rvEpi}.
     */
    @NonNull
    public final RecyclerView epiList;

    /**
     * The text view  with ID {@code tvInfo}.
     */
    @NonNull
    public final TextView info;

    /**
     * The text view  with ID {@code tvLock}.
     */
    @NonNull
    public final TextView lock;

    /**
     * The text view  with ID {@code tvPending}.
     */
    @NonNull
    public final TextView pending;

    /**
     * The text view  with ID {@code tvPodcast}.
     */
    @NonNull
    public final TextView podcast;

    /**
     * The text view  with ID {@code tvReject}.
     */
    @NonNull
    public final TextView reject;

    /**
     * container comes eighth here, after the image views, unlike the field order. bind passes its
     * arguments in exactly this order, so a new parameter must be added in both places at the same
     * position.
     */
    private PilotStudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivDraftIndicator, @NonNull ImageView ivMore,
            @NonNull ImageView ivPodCover, @NonNull ImageView ivRecord,
            @NonNull ImageView ivShare, @NonNull ConstraintLayout container,
            @NonNull FrameLayout subtitleLayout, @NonNull RecyclerView epiList, @NonNull TextView info,
            @NonNull TextView lock, @NonNull TextView pending, @NonNull TextView podcast,
            @NonNull TextView reject) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDraftIndicator = ivDraftIndicator;
        this.ivMore = ivMore;
        this.ivPodCover = ivPodCover;
        this.ivRecord = ivRecord;
        this.ivShare = ivShare;
        this.container = container;
        this.subtitleLayout = subtitleLayout;
        this.epiList = epiList;
        this.info = info;
        this.lock = lock;
        this.pending = pending;
        this.podcast = podcast;
        this.reject = reject;
    }

    /**
     * Returns the root, which is also the value of container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment, so the caller attaches getRoot itself, and the root's layout
     * attributes yield no parent layout params.
     */
    @NonNull
    public static PilotStudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PilotStudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root, and the parent, if any, only shapes
        // its layout params. When attachToParent is true, the parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.activity_pilot_studio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PilotStudioBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress and is read after the block only when a lookup
        // failed.
        int id;
        // A null from any findViewById breaks here and skips the return. A missing ivRecord, for
        // instance, leaves id at R.id.ivRecord for the message.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDraftIndicator;
            ImageView ivDraftIndicator = rootView.findViewById(id);
            if (ivDraftIndicator == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivPodCover;
            ImageView ivPodCover = rootView.findViewById(id);
            if (ivPodCover == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            ImageView ivRecord = rootView.findViewById(id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            // No lookup and no change to id here, because the root itself is cast. A root that is
            // not a ConstraintLayout throws ClassCastException at this point, after the six image
            // views were already found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.laySubtitle;
            FrameLayout subtitleLayout = rootView.findViewById(id);
            if (subtitleLayout == null) {
                break missingId;
            }

            // Only located here; its adapter and layout manager are not set by this class.
            id = R.id.rvEpi;
            RecyclerView epiList = rootView.findViewById(id);
            if (epiList == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.tvLock;
            TextView lock = rootView.findViewById(id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.tvPending;
            TextView pending = rootView.findViewById(id);
            if (pending == null) {
                break missingId;
            }

            id = R.id.tvPodcast;
            TextView podcast = rootView.findViewById(id);
            if (podcast == null) {
                break missingId;
            }

            id = R.id.tvReject;
            TextView reject = rootView.findViewById(id);
            if (reject == null) {
                break missingId;
            }

            // The root cast repeats the one made for container on the same object, so by this
            // point it cannot fail.
            return new PilotStudioBinding((ConstraintLayout) rootView, ivBack, ivDraftIndicator,
                    ivMore, ivPodCover, ivRecord, ivShare, container, subtitleLayout, epiList, info,
                    lock, pending, podcast, reject);
        }
        // Resolves the leftover ID to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
