/*
 * Binds the layout_personal_basic_info layout to two ImageViews, four TextViews, a SliceTextView
 * and its ConstraintLayout root. inflate builds the tree, and bind collects each required child by
 * ID, throwing on the first one that is absent. The root doubles as the public contentLayout
 * field, so that field and getRoot reach the same view.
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

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class PersonalBasicInfoBinding implements ViewBinding {
    public final ImageView avatarImage;
    public final TextView bioText;
    /**
     * Not a separate child: bind passes the cast root for it, so it is identical to what getRoot
     * returns.
     */
    public final ConstraintLayout contentLayout;
    public final TextView editProfileText;
    public final TextView followText;
    public final TextView nicknameText;
    private final ConstraintLayout rootView;
    public final SliceTextView verifiedText;
    public final ImageView verifiedImage;

    /**
     * Argument order follows the lookup sequence in bind, with ivVerified second, not the field
     * declaration order. Keep the two in step when adding views.
     */
    private PersonalBasicInfoBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, SliceTextView sliceTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.avatarImage = imageView;
        this.verifiedImage = imageView2;
        this.contentLayout = constraintLayout2;
        this.verifiedText = sliceTextView;
        this.bioText = textView;
        this.editProfileText = textView2;
        this.followText = textView3;
        this.nicknameText = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PersonalBasicInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters. When z is true the view is attached by hand,
        // so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_personal_basic_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PersonalBasicInfoBinding bind(View view) {
        int i = R.id.ivAvatar;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivAvatar);
        if (imageView != null) {
            i = R.id.ivVerified;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivVerified);
            if (imageView2 != null) {
                // The root is cast midway through the chain, after both images are found. A root
                // that is not a ConstraintLayout throws ClassCastException before the text lookups
                // run.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.stvVerified;
                SliceTextView sliceTextView = (SliceTextView) view.findViewById(R.id.stvVerified);
                if (sliceTextView != null) {
                    i = R.id.tvBio;
                    TextView textView = (TextView) view.findViewById(R.id.tvBio);
                    if (textView != null) {
                        i = R.id.tvEditProfile;
                        TextView textView2 = (TextView) view.findViewById(R.id.tvEditProfile);
                        if (textView2 != null) {
                            i = R.id.tvFollow;
                            TextView textView3 = (TextView) view.findViewById(R.id.tvFollow);
                            if (textView3 != null) {
                                // This is the last lookup. If all the others succeed and
                                // tvNickname is missing, i holds R.id.tvNickname and the message
                                // names it.
                                i = R.id.tvNickname;
                                TextView textView4 = (TextView) view.findViewById(R.id.tvNickname);
                                if (textView4 != null) {
                                    return new PersonalBasicInfoBinding(constraintLayout, imageView, imageView2, constraintLayout, sliceTextView, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
