/*
 * Groups the views of the activity_area_code_select layout behind typed fields: the back image,
 * the action-bar frame and the area-code list. Callers either inflate the layout, which then goes
 * through bind, or hand an already-inflated root to bind. Both paths end in the private
 * constructor, so every field of a returned instance is non-null.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ActivityAreaCodeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout actionBarLayout;

  @NonNull
  public final RecyclerView areaCodeList;

  private ActivityAreaCodeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull FrameLayout actionBarLayout,
      @NonNull RecyclerView areaCodeList) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.actionBarLayout = actionBarLayout;
    this.areaCodeList = areaCodeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no parent layout params and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. The parent
    // is still passed so the inflater can build layout params for the root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_area_code_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaCodeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this block leaves id
    // naming the first view that was not found. Views after it are never looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      FrameLayout actionBarLayout = rootView.findViewById(id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.rvAreaCodeList;
      RecyclerView areaCodeList = rootView.findViewById(id);
      if (areaCodeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityAreaCodeSelectBinding((LinearLayout) rootView, backImage, actionBarLayout,
          areaCodeList);
    }
    // getResourceName gives the qualified name in package:type/entry form, so the message points
    // at the exact layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
