/*
 * Binds the views of the activity_browser layout to typed final fields: two ImageViews, the action
 * bar ConstraintLayout, a FrameLayout, a LottieAnimationView, a TextView and a WebView. Both
 * inflate overloads build the tree and pass it to bind. bind finds every required child by ID and
 * builds the binding through the private constructor only when all of them are present. getRoot
 * then returns the LinearLayout that the root must be.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

public final class BrowserActivityBinding implements ViewBinding {
    public final ImageView backButton;
    public final ConstraintLayout actionBar;
    public final FrameLayout webContainer;
    public final ImageView moreButton;
    public final LottieAnimationView loadingAnimation;
    /**
     * Exposed only through getRoot. bind casts the passed view to LinearLayout, so a root of any
     * other type fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView titleText;
    public final WebView webView;

    /**
     * Parameters arrive in the order bind looks the views up, not in field order. A new view must
     * be added at the same position in both the lookup chain and this call.
     */
    private BrowserActivityBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, FrameLayout frameLayout, LottieAnimationView lottieAnimationView, TextView textView, WebView webView) {
        this.rootView = linearLayout;
        this.backButton = imageView;
        this.moreButton = imageView2;
        this.actionBar = constraintLayout;
        this.webContainer = frameLayout;
        this.loadingAnimation = lottieAnimationView;
        this.titleText = textView;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BrowserActivityBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed and z is false, so nothing is attached and the inflater has no
        // container from which to build layout parameters for the root.
        return inflate(layoutInflater, null, false);
    }

    public static BrowserActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true, so the parent only supplies layout
        // parameters. Attaching is done by hand below, which needs viewGroup to be non-null
        // whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_browser, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BrowserActivityBinding bind(View view) {
        // i is reassigned before every lookup, so it names the view being sought when a null ends
        // the chain. For example, if ivBack and ivMore are found but layActionBar is not, i is
        // R.id.layActionBar at the throw.
        int i = R.id.ivBack;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBack);
        if (imageView != null) {
            i = R.id.ivMore;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivMore);
            if (imageView2 != null) {
                i = R.id.layActionBar;
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.layActionBar);
                if (constraintLayout != null) {
                    i = R.id.layWeb;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.layWeb);
                    if (frameLayout != null) {
                        i = R.id.ltLoading;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.ltLoading);
                        if (lottieAnimationView != null) {
                            i = R.id.tvTitle;
                            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
                            if (textView != null) {
                                i = R.id.webView;
                                WebView webView = (WebView) view.findViewById(R.id.webView);
                                if (webView != null) {
                                    return new BrowserActivityBinding((LinearLayout) view, imageView, imageView2, constraintLayout, frameLayout, lottieAnimationView, textView, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first absent ID is reported, because later IDs are never looked up.
        // getResourceName supplies the full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
