/*
 * Binds an already inflated layout whose RelativeLayout root holds an action bar, a search image,
 * a tip container, a RefreshLayout, a MarkReadRecyclerView and a background view. No inflate
 * method exists, so callers inflate elsewhere and pass the root to bind. bind looks up the six
 * children in order and throws with the first missing ID. It also exposes the root itself as
 * container, alongside getRoot.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.refresh.RefreshLayout;

/**
 * A view binding class for a layout with a refreshable list.
 */
public final class RefreshListBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout. It is the same object stored in container.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The image view  with ID {@code ivSearchEntry}.
     */
    @NonNull
    public final ImageView searchEntry;

    /**
     * The frame layout  with ID {@code layActionBar}.
     */
    @NonNull
    public final FrameLayout actionBar;

    /**
     * The io.belvinor.android.widget.refresh.RefreshLayout  with ID {@code layRefresh}.
     */
    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * The frame layout  with ID {@code layTipContainer}.
     */
    @NonNull
    public final FrameLayout tipContainer;

    /**
     * The io.belvinor.android.widget.markread.MarkReadRecyclerView  with ID {@code recyclerView}.
     */
    @NonNull
    public final MarkReadRecyclerView recyclerView;

    /**
     * The root view itself, as a {@code RelativeLayout}.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * The android.view.View  with ID {@code vBackground}.
     */
    @NonNull
    public final View background;

    /**
     * The parameter order matches the single call in bind. The two FrameLayout parameters can be
     * swapped without any compile error, so keep them aligned.
     */
    private RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView searchEntry,
            @NonNull FrameLayout actionBar, @NonNull RefreshLayout refreshLayout,
            @NonNull FrameLayout tipContainer, @NonNull MarkReadRecyclerView recyclerView,
            @NonNull RelativeLayout container, @NonNull View background) {
        this.rootView = rootView;
        this.searchEntry = searchEntry;
        this.actionBar = actionBar;
        this.refreshLayout = refreshLayout;
        this.tipContainer = tipContainer;
        this.recyclerView = recyclerView;
        this.container = container;
        this.background = background;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks here on null. If, say, layRefresh is missing, id still holds
        // R.id.layRefresh and the lookups after it never run.
        missingId: {
            id = R.id.ivSearchEntry;
            ImageView searchEntry = rootView.findViewById(id);
            if (searchEntry == null) {
                break missingId;
            }

            id = R.id.layActionBar;
            FrameLayout actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.layRefresh;
            RefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.layTipContainer;
            FrameLayout tipContainer = rootView.findViewById(id);
            if (tipContainer == null) {
                break missingId;
            }

            // The local's type is the custom MarkReadRecyclerView, so a view of any other class
            // under this ID throws ClassCastException rather than breaking.
            id = R.id.recyclerView;
            MarkReadRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast without a lookup and without updating id. A root that is not a
            // RelativeLayout throws ClassCastException here, after five children were found.
            RelativeLayout container = (RelativeLayout) rootView;

            // Typed as plain View, so any view class satisfies this lookup; only its absence makes
            // bind fail.
            id = R.id.vBackground;
            View background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            return new RefreshListBinding((RelativeLayout) rootView, searchEntry, actionBar,
                    refreshLayout, tipContainer, recyclerView, container, background);
        }
        // Converts the failing ID to its resource name for the exception, so the message names the
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
