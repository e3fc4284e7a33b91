/*
 * Binds an already inflated user info layout with a ConstraintLayout root, an avatar image and two
 * text views. bind finds the three children in order and throws naming the first missing ID.
 * Otherwise it returns a binding in which container and getRoot are the same root view.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

/**
 * A view binding class for a layout showing a user's avatar, name and bio.
 */
public final class UserInfoBinding implements ViewBinding {
    /**
     * The root given to bind, identical to the container field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The image view  with ID {@code ivAvatar}.
     */
    @NonNull
    public final ImageView avatar;

    /**
     * The root view itself, as a {@code ConstraintLayout}.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The text view  with ID {@code tvBio}.
     */
    @NonNull
    public final TextView bio;

    /**
     * The text view  with ID {@code tvUserName}.
     */
    @NonNull
    public final TextView userName;

    private UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull ConstraintLayout container, @NonNull TextView bio, @NonNull TextView userName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.container = container;
        this.bio = bio;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block. A missing tvBio, for example, leaves id at
        // R.id.tvBio for the message below.
        missingId: {
            id = R.id.ivAvatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // The root is cast without a lookup. A non-ConstraintLayout root throws
            // ClassCastException here, after the avatar was found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tvBio;
            TextView bio = rootView.findViewById(id);
            if (bio == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            return new UserInfoBinding((ConstraintLayout) rootView, avatar, container, bio, userName);
        }
        // Resolves the leftover ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
