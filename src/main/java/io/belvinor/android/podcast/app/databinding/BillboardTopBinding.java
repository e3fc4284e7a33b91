package io.belvinor.android.podcast.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;
import com.google.android.material.tabs.TabLayout;
import io.belvinor.android.podcast.utils.view.UtilsActionBar;

/**
 * Typed references to the views of layout_billboard_top. Every field is non-null once bind returns, because
 * bind throws rather than return a partial binding.
 */
public final class BillboardTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UtilsActionBar layActionBar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvRecentUpdated;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout layIndicator;

  private BillboardTopBinding(@NonNull ConstraintLayout rootView, @NonNull UtilsActionBar layActionBar, @NonNull ImageView ivTop, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvRecentUpdated, @NonNull ImageView ivTip, @NonNull TabLayout tabLayout, @NonNull LinearLayout layIndicator) {
    this.rootView = rootView;
    this.layActionBar = layActionBar;
    this.ivTop = ivTop;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvRecentUpdated = tvRecentUpdated;
    this.ivTip = ivTip;
    this.tabLayout = tabLayout;
    this.layIndicator = layIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillboardTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillboardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_billboard_top, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillboardTopBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.layActionBar;
      UtilsActionBar layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvRecentUpdated;
      TextView tvRecentUpdated = rootView.findViewById(id);
      if (tvRecentUpdated == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.layIndicator;
      LinearLayout layIndicator = rootView.findViewById(id);
      if (layIndicator == null) {
        break missingId;
      }

      return new BillboardTopBinding((ConstraintLayout) rootView, layActionBar, ivTop, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvRecentUpdated, ivTip, tabLayout, layIndicator);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
