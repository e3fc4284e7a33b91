/*
 * Gives typed access to every view of the activity_personal layout: header images, action buttons,
 * the refresh container, the list and the name and follow texts. The inflate overloads inflate the
 * layout detached and hand the root to bind. bind searches for each required id in a fixed order
 * and throws on the first one it cannot find. The root RelativeLayout is stored both as rootView
 * and as content, one object under two names.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.markread.MarkReadRecyclerView;
import io.belvinor.android.widget.refresh.RefreshLayout;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final FrameLayout playBar;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Same object as rootView; bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final MarkReadRecyclerView list;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView nickname;

  private ActivityPersonalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView backButton, @NonNull ImageView background, @NonNull ImageView moreButton,
      @NonNull ImageView shareButton, @NonNull FrameLayout actionBar, @NonNull FrameLayout playBar,
      @NonNull RefreshLayout refreshLayout, @NonNull RelativeLayout content,
      @NonNull MarkReadRecyclerView list, @NonNull TextView followButton,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backButton = backButton;
    this.background = background;
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.actionBar = actionBar;
    this.playBar = playBar;
    this.refreshLayout = refreshLayout;
    this.content = content;
    this.list = list;
    this.followButton = followButton;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. A given parent is
    // used only to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // findViewById searches the root and its descendants. If an id occurs more than once in the
    // tree, whichever match the search reaches first is bound.
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      // The declared type is checked on assignment. A view with this id that is not a FrameLayout
      // throws ClassCastException instead of reaching the missing-id path.
      FrameLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layPlayBar;
      FrameLayout playBar = rootView.findViewById(id);
      if (playBar == null) {
        break missingId;
      }

      id = R.id.layRefresh;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast runs after eight lookups have passed. A root that is not a RelativeLayout then
      // throws ClassCastException before rvList, tvFollow and tvNickname are checked.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.rvList;
      MarkReadRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // rootView is cast again here and is passed both as the root and, through content, as a
      // field.
      return new ActivityPersonalBinding((RelativeLayout) rootView, avatar, backButton, background,
          moreButton, shareButton, actionBar, playBar, refreshLayout, content, list, followButton,
          nickname);
    }
    // Reports one id only. For example, with both tvFollow and tvNickname absent, the message
    // names tvFollow, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
