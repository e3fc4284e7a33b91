/*
 * Binds an already inflated view tree to fifteen typed child fields plus its ConstraintLayout
 * root. The children include two EditTexts, a checkbox, a progress bar, a plain View and the
 * custom SliceTextView and VideoAnimationView widgets. There is no inflate method: the caller
 * creates the views and passes the root to bind, which either returns a complete binding or
 * throws. Every field is final and set once in the private constructor, so a binding never changes
 * after bind succeeds.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.player.videoanim.widget.VideoAnimationView;
import io.belvinor.android.widget.slicetext.SliceTextView;

public final class EpisodeEditBinding implements ViewBinding {
    public final AppCompatCheckBox agreeContractCheckBox;
    public final FrameLayout addDescriptionLayout;
    public final ImageView cancelButton;
    /**
     * bind casts to SliceTextView, so the layout must declare that class or a subclass under
     * stvContract.
     */
    public final SliceTextView contractText;
    public final LinearLayout descLayout;
    public final EditText epiDescInput;
    public final TextView epiNameText;
    public final EditText epiTitleInput;
    public final ProgressBar loadingProgress;
    public final FrameLayout publishLayout;
    /**
     * Typed as a plain View because bind stores the looked-up view without a cast, so any view
     * class carrying this ID is accepted.
     */
    public final View publishAnimMask;
    public final TextView publishText;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    public final VideoAnimationView videoAnimView;
    /**
     * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Parameter order follows the lookup order in bind (etEpiDesc before etEpiTitle, for
     * instance), not the field order. Both must change together when a view is added.
     */
    private EpisodeEditBinding(ConstraintLayout constraintLayout, AppCompatCheckBox appCompatCheckBox, EditText editText, EditText editText2, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, FrameLayout frameLayout2, RelativeLayout relativeLayout, ProgressBar progressBar, View view, SliceTextView sliceTextView, TextView textView, TextView textView2, TextView textView3, VideoAnimationView videoAnimationView) {
        this.rootView = constraintLayout;
        this.agreeContractCheckBox = appCompatCheckBox;
        this.epiDescInput = editText;
        this.epiTitleInput = editText2;
        this.cancelButton = imageView;
        this.addDescriptionLayout = frameLayout;
        this.descLayout = linearLayout;
        this.publishLayout = frameLayout2;
        this.titleLayout = relativeLayout;
        this.loadingProgress = progressBar;
        this.publishAnimMask = view;
        this.contractText = sliceTextView;
        this.epiNameText = textView;
        this.publishText = textView2;
        this.titleText = textView3;
        this.videoAnimView = videoAnimationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: view must be the root of a tree holding all fifteen IDs below, each with a
     * matching class. A mismatched class throws ClassCastException at its cast, while an absent ID
     * ends the chain and falls through to the throw.
     */
    public static EpisodeEditBinding bind(View view) {
        // i always names the view last sought. For example, if the first eight lookups succeed but
        // progressBarLoading is missing, i equals R.id.progressBarLoading when control reaches the
        // throw.
        int i = R.id.cbAgreeContract;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.cbAgreeContract);
        if (appCompatCheckBox != null) {
            i = R.id.etEpiDesc;
            EditText editText = (EditText) view.findViewById(R.id.etEpiDesc);
            if (editText != null) {
                i = R.id.etEpiTitle;
                EditText editText2 = (EditText) view.findViewById(R.id.etEpiTitle);
                if (editText2 != null) {
                    i = R.id.ivCancel;
                    ImageView imageView = (ImageView) view.findViewById(R.id.ivCancel);
                    if (imageView != null) {
                        i = R.id.layAddDescription;
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.layAddDescription);
                        if (frameLayout != null) {
                            i = R.id.layDesc;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layDesc);
                            if (linearLayout != null) {
                                i = R.id.layPublish;
                                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.layPublish);
                                if (frameLayout2 != null) {
                                    i = R.id.layTitle;
                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layTitle);
                                    if (relativeLayout != null) {
                                        i = R.id.progressBarLoading;
                                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBarLoading);
                                        if (progressBar != null) {
                                            i = R.id.publishAnimMask;
                                            // No cast is applied here, so any View subclass meets
                                            // this requirement.
                                            View findViewById = view.findViewById(R.id.publishAnimMask);
                                            if (findViewById != null) {
                                                i = R.id.stvContract;
                                                SliceTextView sliceTextView = (SliceTextView) view.findViewById(R.id.stvContract);
                                                if (sliceTextView != null) {
                                                    i = R.id.tvEpiName;
                                                    TextView textView = (TextView) view.findViewById(R.id.tvEpiName);
                                                    if (textView != null) {
                                                        i = R.id.tvPublish;
                                                        TextView textView2 = (TextView) view.findViewById(R.id.tvPublish);
                                                        if (textView2 != null) {
                                                            i = R.id.tvTitle;
                                                            TextView textView3 = (TextView) view.findViewById(R.id.tvTitle);
                                                            if (textView3 != null) {
                                                                i = R.id.videoAnimView;
                                                                // VideoAnimationView is the last lookup. Its cast
                                                                // requires the layout to use that class or a
                                                                // subclass under videoAnimView.
                                                                VideoAnimationView videoAnimationView = (VideoAnimationView) view.findViewById(R.id.videoAnimView);
                                                                if (videoAnimationView != null) {
                                                                    // The root is cast only after every child has been
                                                                    // found. A missing child is therefore reported
                                                                    // before a wrong root type could surface.
                                                                    return new EpisodeEditBinding((ConstraintLayout) view, appCompatCheckBox, editText, editText2, imageView, frameLayout, linearLayout, frameLayout2, relativeLayout, progressBar, findViewById, sliceTextView, textView, textView2, textView3, videoAnimationView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. Lookups after the failing one never run, so
        // restoring one ID may reveal the next missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
