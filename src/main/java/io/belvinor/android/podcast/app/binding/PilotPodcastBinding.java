/*
 * Binds the view_holder_pilot_podcast layout to a cover ImageView and four TextViews under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind returns a binding
 * only when all five children are found, and otherwise throws naming the first absent ID.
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

public final class PilotPodcastBinding implements ViewBinding {
    public final ImageView coverImage;
    public final TextView lockStatusText;
    public final TextView pilotText;
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout only after all five
     * lookups succeed.
     */
    private final ConstraintLayout rootView;
    public final TextView subscribeText;
    public final TextView titleText;

    private PilotPodcastBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.coverImage = imageView;
        this.lockStatusText = textView;
        this.pilotText = textView2;
        this.subscribeText = textView3;
        this.titleText = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PilotPodcastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters. When z is true the
        // view is added by hand, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_holder_pilot_podcast, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PilotPodcastBinding bind(View view) {
        // Lookups run ivCover, tvLockStatus, tvPilot, tvSubscribe, tvTitle. If tvPilot is missing,
        // i equals R.id.tvPilot, and tvSubscribe and tvTitle are never checked.
        int i = R.id.ivCover;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivCover);
        if (imageView != null) {
            i = R.id.tvLockStatus;
            TextView textView = (TextView) view.findViewById(R.id.tvLockStatus);
            if (textView != null) {
                i = R.id.tvPilot;
                TextView textView2 = (TextView) view.findViewById(R.id.tvPilot);
                if (textView2 != null) {
                    i = R.id.tvSubscribe;
                    TextView textView3 = (TextView) view.findViewById(R.id.tvSubscribe);
                    if (textView3 != null) {
                        i = R.id.tvTitle;
                        TextView textView4 = (TextView) view.findViewById(R.id.tvTitle);
                        if (textView4 != null) {
                            return new PilotPodcastBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with the full resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
