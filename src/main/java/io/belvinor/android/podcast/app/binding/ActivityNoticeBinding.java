/*
 * Binds the notice screen layout. inflate inflates R.layout.activity_notice and passes its root to
 * bind, which resolves the back icon, action bar, tab layout, title and unread labels and the
 * ViewPager by id. Every lookup must succeed before an instance is built. The first absent id ends
 * the search and is reported by resource name in a NullPointerException. The root must be a
 * LinearLayout, and it is exposed both through getRoot and as rootContainer.
 */
package io.belvinor.android.podcast.app.binding;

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
import androidx.viewpager.widget.ViewPager;

import app.podcast.cosmos.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layActionBar;

  /**
   * Holds the same object as rootView: the root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final ViewPager vpNotice;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layActionBar, @NonNull LinearLayout rootContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull TextView tvUnread,
      @NonNull ViewPager vpNotice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layActionBar = layActionBar;
    this.rootContainer = rootContainer;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
    this.vpNotice = vpNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and handed to
    // bind; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and break out at the first null. For example, if tabLayout is
    // absent the message names R.id.tabLayout, and tvTitle, tvUnread and vpNotice are never looked
    // up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      ConstraintLayout layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      // No lookup is needed here, so id keeps its previous value. If the root is not a
      // LinearLayout, this cast throws ClassCastException before the later lookups run.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.vpNotice;
      ViewPager vpNotice = rootView.findViewById(id);
      if (vpNotice == null) {
        break missingId;
      }

      // This repeats the cast above on the same object, so rootView and rootContainer are
      // identical references.
      return new ActivityNoticeBinding((LinearLayout) rootView, ivBack, layActionBar, rootContainer,
          tabLayout, tvTitle, tvUnread, vpNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
