/*
 * Binds the collection screen so its action bar, play bar, refresh container and list are typed
 * fields. inflate produces the activity_my_collection tree detached, attaches it when asked, and
 * calls bind. bind walks the required children and fails with the resource name of the first one
 * absent. Field names differ from ids: actionBar, playBar and refresh are found under
 * layActionBar, layPlayBar and layRefresh.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class ActivityMyCollectionBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final UtilsActionBar actionBar;

    public final FrameLayout playBar;

    public final RefreshLayout refresh;

    /**
     * Never looked up. bind stores the root here, so this is the same object as rootView.
     */
    public final RelativeLayout rootLayout;

    public final RecyclerView rvList;

    private ActivityMyCollectionBinding(RelativeLayout rootView, UtilsActionBar actionBar,
            FrameLayout playBar, RefreshLayout refresh, RelativeLayout rootLayout,
            RecyclerView rvList) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.playBar = playBar;
        this.refresh = refresh;
        this.rootLayout = rootLayout;
        this.rvList = rvList;
    }

    public static ActivityMyCollectionBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layActionBar;
            UtilsActionBar actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.layPlayBar;
            FrameLayout playBar = rootView.findViewById(id);
            if (playBar == null) {
                break missingId;
            }

            id = R.id.layRefresh;
            RefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            // The cast comes between lookups. A root that is not a RelativeLayout throws
            // ClassCastException before rvList is checked.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            return new ActivityMyCollectionBinding((RelativeLayout) rootView, actionBar, playBar,
                    refresh, rootView2, rvList);
        }
        // id names whichever lookup broke out. For example, an absent list leaves R.id.rvList
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    public static ActivityMyCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root that bind expects. A true flag with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
