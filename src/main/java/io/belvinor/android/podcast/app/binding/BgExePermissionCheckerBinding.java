/*
 * Wraps the checker screen layout and holds direct references to its fourteen child views plus the
 * root, so callers read fields instead of repeating lookups. A caller gets an instance from
 * inflate, which builds R.layout.activity_bg_exe_per_checker and hands the new root to bind, or
 * calls bind on a view it already has. bind looks up each child by id in a fixed order and
 * constructs the object only when every lookup succeeds. The first failed lookup ends in a
 * NullPointerException naming that id. Every field is final, so the references never change after
 * construction.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.utils.view.UtilsActionBar;

public final class BgExePermissionCheckerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private so callers reach it only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notiArrow;

  @NonNull
  public final ImageView notiStatus;

  @NonNull
  public final ImageView powerArrow;

  @NonNull
  public final ImageView powerStatus;

  /**
   * Custom action bar found under layActionBar; bind casts the lookup result to UtilsActionBar, so
   * a view of another class under that id fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final UtilsActionBar actionBar;

  @NonNull
  public final LinearLayout lockPath;

  @NonNull
  public final LinearLayout notiPath;

  @NonNull
  public final ConstraintLayout notiPerLayout;

  @NonNull
  public final LinearLayout powerPath;

  @NonNull
  public final ConstraintLayout powerPerLayout;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView notiPerText;

  @NonNull
  public final TextView otherWays;

  @NonNull
  public final TextView powerPerText;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view, so none of the fields is null.
   */
  private BgExePermissionCheckerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notiArrow, @NonNull ImageView notiStatus, @NonNull ImageView powerArrow,
      @NonNull ImageView powerStatus, @NonNull UtilsActionBar actionBar,
      @NonNull LinearLayout lockPath, @NonNull LinearLayout notiPath,
      @NonNull ConstraintLayout notiPerLayout, @NonNull LinearLayout powerPath,
      @NonNull ConstraintLayout powerPerLayout, @NonNull ScrollView scroller,
      @NonNull TextView notiPerText, @NonNull TextView otherWays, @NonNull TextView powerPerText) {
    this.rootView = rootView;
    this.notiArrow = notiArrow;
    this.notiStatus = notiStatus;
    this.powerArrow = powerArrow;
    this.powerStatus = powerStatus;
    this.actionBar = actionBar;
    this.lockPath = lockPath;
    this.notiPath = notiPath;
    this.notiPerLayout = notiPerLayout;
    this.powerPath = powerPath;
    this.powerPerLayout = powerPerLayout;
    this.scroller = scroller;
    this.notiPerText = notiPerText;
    this.otherWays = otherWays;
    this.powerPerText = powerPerText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone view: with no parent, the root gets no LayoutParams from a
   * container and is attached to nothing.
   */
  @NonNull
  public static BgExePermissionCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgExePermissionCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the new view when it attaches the view itself; the parent is still
    // passed so the root's layout attributes become LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.activity_bg_exe_per_checker, parent, false);
    // Attaching by hand keeps root pointing at the inflated view, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgExePermissionCheckerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in 'id'.
    int id;
    // Each lookup stores its id before searching, so at any break the id names the view that was
    // not found; for example, if the four image views are found but layActionBar is not, id holds
    // R.id.layActionBar on exit.
    missingId: {
      id = R.id.ivNotiArrow;
      ImageView notiArrow = (ImageView) rootView.findViewById(id);
      if (notiArrow == null) {
        break missingId;
      }

      id = R.id.ivNotiStatus;
      ImageView notiStatus = (ImageView) rootView.findViewById(id);
      if (notiStatus == null) {
        break missingId;
      }

      id = R.id.ivPowerArrow;
      ImageView powerArrow = (ImageView) rootView.findViewById(id);
      if (powerArrow == null) {
        break missingId;
      }

      id = R.id.ivPowerStatus;
      ImageView powerStatus = (ImageView) rootView.findViewById(id);
      if (powerStatus == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      UtilsActionBar actionBar = (UtilsActionBar) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layLockPath;
      LinearLayout lockPath = (LinearLayout) rootView.findViewById(id);
      if (lockPath == null) {
        break missingId;
      }

      id = R.id.layNotiPath;
      LinearLayout notiPath = (LinearLayout) rootView.findViewById(id);
      if (notiPath == null) {
        break missingId;
      }

      id = R.id.layNotiPer;
      ConstraintLayout notiPerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (notiPerLayout == null) {
        break missingId;
      }

      id = R.id.layPowerPath;
      LinearLayout powerPath = (LinearLayout) rootView.findViewById(id);
      if (powerPath == null) {
        break missingId;
      }

      id = R.id.layPowerPer;
      ConstraintLayout powerPerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (powerPerLayout == null) {
        break missingId;
      }

      id = R.id.layScroller;
      ScrollView scroller = (ScrollView) rootView.findViewById(id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tvNotiPer;
      TextView notiPerText = (TextView) rootView.findViewById(id);
      if (notiPerText == null) {
        break missingId;
      }

      id = R.id.tvOtherWays;
      TextView otherWays = (TextView) rootView.findViewById(id);
      if (otherWays == null) {
        break missingId;
      }

      id = R.id.tvPowerPer;
      TextView powerPerText = (TextView) rootView.findViewById(id);
      if (powerPerText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the view passed in to
      // be the layout's top element and a ConstraintLayout.
      return new BgExePermissionCheckerBinding((ConstraintLayout) rootView, notiArrow, notiStatus,
          powerArrow, powerStatus, actionBar, lockPath, notiPath, notiPerLayout, powerPath,
          powerPerLayout, scroller, notiPerText, otherWays, powerPerText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; an id these resources do not know would make it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
