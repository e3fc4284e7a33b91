/*
 * Gives the system notice screen's action bar, refresh container and list as typed fields, rooted
 * in a ConstraintLayout. inflate builds activity_system_notice detached and optionally attaches
 * it, then binds. bind finds the three children in order and throws NullPointerException naming
 * the first absent id. actionBar and refresh come from the ids layActionBar and layRefresh.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class ActivitySystemNoticeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final UtilsActionBar actionBar;

    public final RefreshLayout refresh;

    public final RecyclerView rvList;

    private ActivitySystemNoticeBinding(ConstraintLayout rootView, UtilsActionBar actionBar,
            RefreshLayout refresh, RecyclerView rvList) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.refresh = refresh;
        this.rvList = rvList;
    }

    public static ActivitySystemNoticeBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layActionBar;
            UtilsActionBar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.layRefresh;
            RefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported ahead of a wrong root type.
            return new ActivitySystemNoticeBinding((ConstraintLayout) rootView, actionBar, refresh,
                    rvList);
        }
        // id still holds the value set just before the failing lookup. For example, a layout
        // lacking layRefresh yields that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and attachToParent false, so the result is unattached.
     */
    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySystemNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent. Attaching is then a
        // separate addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_system_notice, parent, false);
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
