/*
 * Binds the episode-like guide layout: a ConstraintLayout holding a close image, a Lottie
 * animation view and three text views. inflate builds the tree from the layout resource and hands
 * it to bind. bind looks up the five children in order and either returns a binding holding all of
 * them or throws, naming the first absent ID.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A view binding class for the layout {@code layout_episode_like_guide.xml}.
 */
public final class EpisodeLikeGuideBinding implements ViewBinding {
    /**
     * The ConstraintLayout passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The image view  with ID {@code ivCancel}.
     */
    @NonNull
    public final ImageView cancel;

    /**
     * The com.airbnb.lottie.LottieAnimationView  with ID {@code ltGuide}.
     */
    @NonNull
    public final LottieAnimationView guideAnimation;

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

    private EpisodeLikeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
            @NonNull LottieAnimationView guideAnimation, @NonNull TextView description,
            @NonNull TextView iKnow, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.guideAnimation = guideAnimation;
        this.description = description;
        this.iKnow = iKnow;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here. A caller wanting no parent passes null with
     * attachToParent false; passing true with a null parent fails at addView.
     */
    @NonNull
    public static EpisodeLikeGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so root stays the layout's own top
        // view and bind searches it, not the parent.
        View root = inflater.inflate(R.layout.layout_episode_like_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodeLikeGuideBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup jumps past the return to the throw below. For instance, a missing
        // tvIKnow leaves id at R.id.tvIKnow, and that ID is the one reported.
        missingId: {
            id = R.id.ivCancel;
            ImageView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ltGuide;
            // The LottieAnimationView type comes from the local variable. A view of another class
            // under this ID throws ClassCastException instead of breaking out of the block.
            LottieAnimationView guideAnimation = rootView.findViewById(id);
            if (guideAnimation == null) {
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

            // Reached only after all five lookups succeed. The cast fails if the given root is not
            // a ConstraintLayout.
            return new EpisodeLikeGuideBinding((ConstraintLayout) rootView, cancel, guideAnimation,
                    description, iKnow, title);
        }
        // Resolves the leftover ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
