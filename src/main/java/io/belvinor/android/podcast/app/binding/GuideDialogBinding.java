/*
 * Binds an already inflated guide layout whose ConstraintLayout root holds a cover image and three
 * text views. No inflate method is offered, so the tree must be created elsewhere and passed to
 * bind. bind looks up the four children in order, throws with the name of the first missing ID,
 * and otherwise returns a binding that exposes them as fields.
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
 * A view binding class for a guide layout with a cover, title and description.
 */
public final class GuideDialogBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout, and returned as is by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The image view  with ID {@code ivCover}.
     */
    @NonNull
    public final ImageView cover;

    /**
     * The text view  with ID {@code tvDescription}.
     */
    @NonNull
    public final TextView description;

    /**
     * The text view  with ID {@code tvIKnow}.
     */
    @NonNull
    public final TextView iKnow;

    /**
     * The text view  with ID {@code tvTitle}.
     */
    @NonNull
    public final TextView title;

    private GuideDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
            @NonNull TextView description, @NonNull TextView iKnow, @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.description = description;
        this.iKnow = iKnow;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found. A
        // missing tvTitle, say, yields a message built from R.id.tvTitle.
        int id;
        missingId: {
            id = R.id.ivCover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvIKnow;
            TextView iKnow = rootView.findViewById(id);
            if (iKnow == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a ConstraintLayout,
            // and this happens only after all four children were found.
            return new GuideDialogBinding((ConstraintLayout) rootView, cover, description, iKnow,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
