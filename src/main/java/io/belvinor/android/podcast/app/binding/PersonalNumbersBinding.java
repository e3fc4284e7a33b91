/*
 * Binds the personal numbers layout: four LinearLayout boxes and nine text views. Each of the
 * follow, follower and subscribe boxes has a Field and a Value view, while the listen time box has
 * Field, Hour and Minute views. inflate creates the tree and calls bind. bind finds the thirteen
 * children in a fixed order, boxes first, and returns them with the LinearLayout root, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * A view binding class for the layout {@code layout_personal_numbers.xml}.
 */
public final class PersonalNumbersBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind, kept unchanged for getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The android.widget.LinearLayout  with ID {@code layFollow}.
     */
    @NonNull
    public final LinearLayout follow;

    /**
     * The android.widget.LinearLayout  with ID {@code layFollower}.
     */
    @NonNull
    public final LinearLayout follower;

    /**
     * The android.widget.LinearLayout  with ID {@code layListenTimeBox}.
     */
    @NonNull
    public final LinearLayout listenTimeBox;

    /**
     * The android.widget.LinearLayout  with ID {@code laySubscribe}.
     */
    @NonNull
    public final LinearLayout subscribe;

    /**
     * The android.widget.TextView  with ID {@code tvFollowField}.
     */
    @NonNull
    public final TextView followField;

    /**
     * The android.widget.TextView  with ID {@code tvFollowValue}.
     */
    @NonNull
    public final TextView followValue;

    /**
     * The android.widget.TextView  with ID {@code tvFollowerField}.
     */
    @NonNull
    public final TextView followerField;

    /**
     * The android.widget.TextView  with ID {@code tvFollowerValue}.
     */
    @NonNull
    public final TextView followerValue;

    /**
     * The android.widget.TextView  with ID {@code tvListenTimeField}.
     */
    @NonNull
    public final TextView listenTimeField;

    /**
     * The android.widget.TextView  with ID {@code tvListenTimeHour}.
     */
    @NonNull
    public final TextView listenTimeHour;

    /**
     * The android.widget.TextView  with ID {@code tvListenTimeMinute}.
     */
    @NonNull
    public final TextView listenTimeMinute;

    /**
     * The android.widget.TextView  with ID {@code tvSubscribeField}.
     */
    @NonNull
    public final TextView subscribeField;

    /**
     * The android.widget.TextView  with ID {@code tvSubscribeValue}.
     */
    @NonNull
    public final TextView subscribeValue;

    /**
     * Private and called only from bind, with the arguments in the same order as the parameters.
     * All thirteen children are LinearLayout or TextView, so swapping two arguments of the same
     * type would compile and silently bind the wrong view.
     */
    private PersonalNumbersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout follow,
            @NonNull LinearLayout follower, @NonNull LinearLayout listenTimeBox,
            @NonNull LinearLayout subscribe, @NonNull TextView followField,
            @NonNull TextView followValue, @NonNull TextView followerField,
            @NonNull TextView followerValue, @NonNull TextView listenTimeField,
            @NonNull TextView listenTimeHour, @NonNull TextView listenTimeMinute,
            @NonNull TextView subscribeField, @NonNull TextView subscribeValue) {
        this.rootView = rootView;
        this.follow = follow;
        this.follower = follower;
        this.listenTimeBox = listenTimeBox;
        this.subscribe = subscribe;
        this.followField = followField;
        this.followValue = followValue;
        this.followerField = followerField;
        this.followerValue = followerValue;
        this.listenTimeField = listenTimeField;
        this.listenTimeHour = listenTimeHour;
        this.listenTimeMinute = listenTimeMinute;
        this.subscribeField = subscribeField;
        this.subscribeValue = subscribeValue;
    }

    /**
     * Returns the root as a LinearLayout, sparing callers a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static PersonalNumbersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the return value is the layout's own root. The parent still lets
        // the inflater build fitting layout params for it.
        View root = inflater.inflate(R.layout.layout_personal_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any exception from bind propagates after the attachment above has already happened.
        return bind(root);
    }

    @NonNull
    public static PersonalNumbersBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and names the
        // missing view.
        int id;
        // Every failed lookup breaks to the code after this block. Example: with all four boxes
        // present but tvFollowField absent, the fifth lookup breaks and id holds
        // R.id.tvFollowField.
        missingId: {
            // The boxes are searched through the whole subtree, so each text view can sit inside
            // its box rather than directly under the root.
            id = R.id.layFollow;
            LinearLayout follow = rootView.findViewById(id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.layFollower;
            LinearLayout follower = rootView.findViewById(id);
            if (follower == null) {
                break missingId;
            }

            id = R.id.layListenTimeBox;
            LinearLayout listenTimeBox = rootView.findViewById(id);
            if (listenTimeBox == null) {
                break missingId;
            }

            id = R.id.laySubscribe;
            LinearLayout subscribe = rootView.findViewById(id);
            if (subscribe == null) {
                break missingId;
            }

            id = R.id.tvFollowField;
            TextView followField = rootView.findViewById(id);
            if (followField == null) {
                break missingId;
            }

            id = R.id.tvFollowValue;
            TextView followValue = rootView.findViewById(id);
            if (followValue == null) {
                break missingId;
            }

            id = R.id.tvFollowerField;
            TextView followerField = rootView.findViewById(id);
            if (followerField == null) {
                break missingId;
            }

            id = R.id.tvFollowerValue;
            TextView followerValue = rootView.findViewById(id);
            if (followerValue == null) {
                break missingId;
            }

            id = R.id.tvListenTimeField;
            TextView listenTimeField = rootView.findViewById(id);
            if (listenTimeField == null) {
                break missingId;
            }

            // Hour and minute are two separate required views. Removing either from the layout
            // makes bind throw rather than leave a field null.
            id = R.id.tvListenTimeHour;
            TextView listenTimeHour = rootView.findViewById(id);
            if (listenTimeHour == null) {
                break missingId;
            }

            id = R.id.tvListenTimeMinute;
            TextView listenTimeMinute = rootView.findViewById(id);
            if (listenTimeMinute == null) {
                break missingId;
            }

            id = R.id.tvSubscribeField;
            TextView subscribeField = rootView.findViewById(id);
            if (subscribeField == null) {
                break missingId;
            }

            id = R.id.tvSubscribeValue;
            TextView subscribeValue = rootView.findViewById(id);
            if (subscribeValue == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new PersonalNumbersBinding((LinearLayout) rootView, follow, follower,
                    listenTimeBox, subscribe, followField, followValue, followerField, followerValue,
                    listenTimeField, listenTimeHour, listenTimeMinute, subscribeField, subscribeValue);
        }
        // Converts the failing numeric ID into its resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carries the prefix plus that name; no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
