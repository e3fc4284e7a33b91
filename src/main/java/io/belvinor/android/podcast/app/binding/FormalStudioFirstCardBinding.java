/*
 * Binds the vh_formal_studio_first_card layout: three BarChartView charts, seven TextViews, five
 * plain Views and a nested binding for an included layout, all under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind, which walks the required IDs in a fixed order.
 * bind hands the included subtree to PodBulletinInStudioBinding.bind and builds the binding only
 * after every lookup has succeeded. The root is stored twice, as the private rootView and as the
 * public layout field.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.widget.BarChartView;

public final class FormalStudioFirstCardBinding implements ViewBinding {
    public final TextView audienceAddText;
    /**
     * The charts are cast directly to BarChartView, so the layout must use that class or a
     * subclass for these IDs.
     */
    public final BarChartView audienceChart;
    public final TextView audienceText;
    public final BarChartView commentChart;
    public final TextView commentAddText;
    public final TextView commentText;
    public final TextView completeRateText;
    public final View dividerHorizon1;
    public final View dividerHorizon2;
    public final View dividerVertical;
    /**
     * Refers to the same object as rootView, since bind passes the cast root for both. Changes
     * made through either field affect the one view.
     */
    public final ConstraintLayout layout;
    /**
     * Not a view but a binding over the included subtree. bind creates it from the view found
     * under layout_pod_bulletin_in_studio.
     */
    public final PodBulletinInStudioBinding bulletinInStudio;
    public final TextView playAddText;
    public final BarChartView playChart;
    public final TextView playText;
    /**
     * rateBackground and rateForeground are taken as plain Views with no cast, so any view class
     * with their IDs is accepted.
     */
    public final View rateBackground;
    public final View rateForeground;
    private final ConstraintLayout rootView;

    /**
     * Argument order matches the lookup order in bind, not field order. The ConstraintLayout
     * appears twice: first as the root and again as the layout field.
     */
    private FormalStudioFirstCardBinding(ConstraintLayout constraintLayout, BarChartView barChartView, BarChartView barChartView2, BarChartView barChartView3, View view, View view2, View view3, ConstraintLayout constraintLayout2, PodBulletinInStudioBinding podBulletinInStudioBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view4, View view5) {
        this.rootView = constraintLayout;
        this.audienceChart = barChartView;
        this.commentChart = barChartView2;
        this.playChart = barChartView3;
        this.dividerHorizon1 = view;
        this.dividerHorizon2 = view2;
        this.dividerVertical = view3;
        this.layout = constraintLayout2;
        this.bulletinInStudio = podBulletinInStudioBinding;
        this.audienceAddText = textView;
        this.audienceText = textView2;
        this.commentAddText = textView3;
        this.commentText = textView4;
        this.completeRateText = textView5;
        this.playAddText = textView6;
        this.playText = textView7;
        this.rateBackground = view4;
        this.rateForeground = view5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FormalStudioFirstCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only shapes layout parameters. When z is true the
        // view is added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.vh_formal_studio_first_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FormalStudioFirstCardBinding bind(View view) {
        // i tracks the ID being sought so that the throw below can name it. For instance, if the
        // three charts and the first two dividers exist but dividerVertical does not, the message
        // carries the name of R.id.dividerVertical.
        int i = R.id.bcvAudienceCount;
        BarChartView barChartView = (BarChartView) view.findViewById(R.id.bcvAudienceCount);
        if (barChartView != null) {
            i = R.id.bcvCommentCount;
            BarChartView barChartView2 = (BarChartView) view.findViewById(R.id.bcvCommentCount);
            if (barChartView2 != null) {
                i = R.id.bcvPlayCount;
                BarChartView barChartView3 = (BarChartView) view.findViewById(R.id.bcvPlayCount);
                if (barChartView3 != null) {
                    i = R.id.dividerHorizon1;
                    View findViewById = view.findViewById(R.id.dividerHorizon1);
                    if (findViewById != null) {
                        i = R.id.dividerHorizon2;
                        View findViewById2 = view.findViewById(R.id.dividerHorizon2);
                        if (findViewById2 != null) {
                            i = R.id.dividerVertical;
                            View findViewById3 = view.findViewById(R.id.dividerVertical);
                            if (findViewById3 != null) {
                                // The root is cast here, before the remaining lookups. A root that
                                // is not a ConstraintLayout therefore throws ClassCastException
                                // even if later children are also missing.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i = R.id.layout_pod_bulletin_in_studio;
                                View findViewById4 = view.findViewById(R.id.layout_pod_bulletin_in_studio);
                                if (findViewById4 != null) {
                                    // The included view is handed whole to the nested binding's
                                    // bind. The chain continues with tvAudienceAddCount only after
                                    // that call returns.
                                    PodBulletinInStudioBinding bind = PodBulletinInStudioBinding.bind(findViewById4);
                                    i = R.id.tvAudienceAddCount;
                                    TextView textView = (TextView) view.findViewById(R.id.tvAudienceAddCount);
                                    if (textView != null) {
                                        i = R.id.tvAudienceCount;
                                        TextView textView2 = (TextView) view.findViewById(R.id.tvAudienceCount);
                                        if (textView2 != null) {
                                            i = R.id.tvCommentAddCount;
                                            TextView textView3 = (TextView) view.findViewById(R.id.tvCommentAddCount);
                                            if (textView3 != null) {
                                                i = R.id.tvCommentCount;
                                                TextView textView4 = (TextView) view.findViewById(R.id.tvCommentCount);
                                                if (textView4 != null) {
                                                    i = R.id.tvCompleteRate;
                                                    TextView textView5 = (TextView) view.findViewById(R.id.tvCompleteRate);
                                                    if (textView5 != null) {
                                                        i = R.id.tvPlayAddCount;
                                                        TextView textView6 = (TextView) view.findViewById(R.id.tvPlayAddCount);
                                                        if (textView6 != null) {
                                                            i = R.id.tvPlayCount;
                                                            TextView textView7 = (TextView) view.findViewById(R.id.tvPlayCount);
                                                            if (textView7 != null) {
                                                                i = R.id.vRateBackground;
                                                                View findViewById5 = view.findViewById(R.id.vRateBackground);
                                                                if (findViewById5 != null) {
                                                                    i = R.id.vRateForeground;
                                                                    View findViewById6 = view.findViewById(R.id.vRateForeground);
                                                                    if (findViewById6 != null) {
                                                                        return new FormalStudioFirstCardBinding(constraintLayout, barChartView, barChartView2, barChartView3, findViewById, findViewById2, findViewById3, constraintLayout, bind, textView, textView2, textView3, textView4, textView5, textView6, textView7, findViewById5, findViewById6);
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
        }
        // Only the first missing ID is reported, because the IDs after it in the chain are never
        // looked up. Fixing one may expose the next.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
