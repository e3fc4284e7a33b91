/*
 * Binds the activity_pick_detail layout to an AvatarListView, four ImageViews, a plain View, a
 * ConstraintLayout Layer helper, a TextView and a nested binding for an included layout. Both
 * inflate overloads end in bind. bind checks each required ID in a fixed order and passes the
 * included subtree to VhDiscoverPickBinding.bind. The finished binding exposes its
 * ConstraintLayout root through getRoot.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.widget.AvatarListView;

public final class PickDetailBinding implements ViewBinding {
    public final AvatarListView avatarList;
    public final View bottomBackground;
    /**
     * A Layer helper is looked up like any child view. bind requires it to be present and castable
     * to Layer.
     */
    public final Layer bottomLayer;
    public final ImageView contentBackground;
    /**
     * A binding over the included subtree found under layout_discover_pick, not a view itself.
     */
    public final VhDiscoverPickBinding discoverPick;
    public final TextView goodText;
    public final ImageView avatarMask;
    public final ImageView moreButton;
    public final ImageView shareButton;
    private final ConstraintLayout rootView;

    /**
     * Parameter order mirrors the lookup order in bind, not the field order. A new view must be
     * added at the same position in both places.
     */
    private PickDetailBinding(ConstraintLayout constraintLayout, AvatarListView avatarListView, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, Layer layer, VhDiscoverPickBinding discoverPickBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.avatarList = avatarListView;
        this.bottomBackground = view;
        this.contentBackground = imageView;
        this.avatarMask = imageView2;
        this.moreButton = imageView3;
        this.shareButton = imageView4;
        this.bottomLayer = layer;
        this.discoverPick = discoverPickBinding;
        this.goodText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PickDetailBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and z false, so nothing is attached and the inflater has no container
        // from which to derive layout parameters for the root.
        return inflate(layoutInflater, null, false);
    }

    public static PickDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so the parent only shapes layout parameters. Attaching
        // happens by hand when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_pick_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PickDetailBinding bind(View view) {
        // i is set before each lookup so that the throw names the first missing ID. For example,
        // with alAvatars, bgBottom and bgContent present but ivAvatarMask absent, the message uses
        // R.id.ivAvatarMask.
        int i = R.id.alAvatars;
        AvatarListView avatarListView = (AvatarListView) view.findViewById(R.id.alAvatars);
        if (avatarListView != null) {
            i = R.id.bgBottom;
            // Kept as a plain View with no cast, so any view class carrying bgBottom satisfies it.
            View findViewById = view.findViewById(R.id.bgBottom);
            if (findViewById != null) {
                i = R.id.bgContent;
                ImageView imageView = (ImageView) view.findViewById(R.id.bgContent);
                if (imageView != null) {
                    i = R.id.ivAvatarMask;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.ivAvatarMask);
                    if (imageView2 != null) {
                        i = R.id.ivMore;
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.ivMore);
                        if (imageView3 != null) {
                            i = R.id.ivShare;
                            ImageView imageView4 = (ImageView) view.findViewById(R.id.ivShare);
                            if (imageView4 != null) {
                                i = R.id.layerBottom;
                                Layer layer = (Layer) view.findViewById(R.id.layerBottom);
                                if (layer != null) {
                                    i = R.id.layout_discover_pick;
                                    View findViewById2 = view.findViewById(R.id.layout_discover_pick);
                                    if (findViewById2 != null) {
                                        // The nested bind runs on the included view before tvGood
                                        // is sought. The ConstraintLayout cast of the root comes
                                        // last, at construction.
                                        VhDiscoverPickBinding bind = VhDiscoverPickBinding.bind(findViewById2);
                                        i = R.id.tvGood;
                                        TextView textView = (TextView) view.findViewById(R.id.tvGood);
                                        if (textView != null) {
                                            return new PickDetailBinding((ConstraintLayout) view, avatarListView, findViewById, imageView, imageView2, imageView3, imageView4, layer, bind, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Unchecked exception, so callers are not forced to catch it. The IDs after the failing
        // one are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
