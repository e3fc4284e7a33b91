/*
 * Inflates or binds a layout and keeps references to its image views, container layouts, a mask
 * view and text views. inflate builds the hierarchy from one layout resource and hands the root to
 * bind. bind looks up each child by id in a fixed order, stops at the first id that finds nothing
 * and reports it in a NullPointerException. Otherwise it passes every view to the private
 * constructor, so a built instance holds no null field.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class PersonalListenDataBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, so the root view passed to bind must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  /**
   * pic2_1 to pic2_6 form their own run, looked up right after pic2 and before pic3. A missing
   * view in that run is therefore reported before pic3 to pic6 are checked.
   */
  @NonNull
  public final ImageView pic2_1;

  @NonNull
  public final ImageView pic2_2;

  @NonNull
  public final ImageView pic2_3;

  @NonNull
  public final ImageView pic2_4;

  @NonNull
  public final ImageView pic2_5;

  @NonNull
  public final ImageView pic2_6;

  @NonNull
  public final ImageView pic3;

  @NonNull
  public final ImageView pic4;

  @NonNull
  public final ImageView pic5;

  @NonNull
  public final ImageView pic6;

  /**
   * Each container field has the exact class its lookup assigns to. A view of another class under
   * layListenNumber, layListenTime, layPics or layStats throws ClassCastException in bind rather
   * than the missing-view exception.
   */
  @NonNull
  public final LinearLayout listenNumberLayout;

  @NonNull
  public final ConstraintLayout listenTimeLayout;

  @NonNull
  public final ConstraintLayout picsLayout;

  @NonNull
  public final FrameLayout statsLayout;

  /**
   * Keeps the name of its id, maskView, while most other fields drop the iv, lay or tv prefix of
   * theirs.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView listenDesc;

  @NonNull
  public final TextView listenTimeHour;

  @NonNull
  public final TextView listenTimeMinute;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only through bind, which supplies every argument after its null
   * check.
   */
  private PersonalListenDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView pic1, @NonNull ImageView pic2, @NonNull ImageView pic2_1,
      @NonNull ImageView pic2_2, @NonNull ImageView pic2_3, @NonNull ImageView pic2_4,
      @NonNull ImageView pic2_5, @NonNull ImageView pic2_6, @NonNull ImageView pic3,
      @NonNull ImageView pic4, @NonNull ImageView pic5, @NonNull ImageView pic6,
      @NonNull LinearLayout listenNumberLayout, @NonNull ConstraintLayout listenTimeLayout,
      @NonNull ConstraintLayout picsLayout, @NonNull FrameLayout statsLayout,
      @NonNull View maskView, @NonNull TextView listenDesc, @NonNull TextView listenTimeHour,
      @NonNull TextView listenTimeMinute, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.pic2_1 = pic2_1;
    this.pic2_2 = pic2_2;
    this.pic2_3 = pic2_3;
    this.pic2_4 = pic2_4;
    this.pic2_5 = pic2_5;
    this.pic2_6 = pic2_6;
    this.pic3 = pic3;
    this.pic4 = pic4;
    this.pic5 = pic5;
    this.pic6 = pic6;
    this.listenNumberLayout = listenNumberLayout;
    this.listenTimeLayout = listenTimeLayout;
    this.picsLayout = picsLayout;
    this.statsLayout = statsLayout;
    this.maskView = maskView;
    this.listenDesc = listenDesc;
    this.listenTimeHour = listenTimeHour;
    this.listenTimeMinute = listenTimeMinute;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that parent, when present, only supplies layout params.
   * The view is then added by hand when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static PersonalListenDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal_listen_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalListenDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step writes id before the lookup, so a break leaves the failing id behind. Example: if
    // ivPic2_4 is missing, the six lookups from ivIcon through ivPic2_3 succeed, id holds
    // ivPic2_4, and the exception names it without checking ivPic2_5 or anything after.
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivPic1;
      ImageView pic1 = rootView.findViewById(id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      ImageView pic2 = rootView.findViewById(id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.ivPic2_1;
      ImageView pic2_1 = rootView.findViewById(id);
      if (pic2_1 == null) {
        break missingId;
      }

      id = R.id.ivPic2_2;
      ImageView pic2_2 = rootView.findViewById(id);
      if (pic2_2 == null) {
        break missingId;
      }

      id = R.id.ivPic2_3;
      ImageView pic2_3 = rootView.findViewById(id);
      if (pic2_3 == null) {
        break missingId;
      }

      id = R.id.ivPic2_4;
      ImageView pic2_4 = rootView.findViewById(id);
      if (pic2_4 == null) {
        break missingId;
      }

      id = R.id.ivPic2_5;
      ImageView pic2_5 = rootView.findViewById(id);
      if (pic2_5 == null) {
        break missingId;
      }

      id = R.id.ivPic2_6;
      ImageView pic2_6 = rootView.findViewById(id);
      if (pic2_6 == null) {
        break missingId;
      }

      id = R.id.ivPic3;
      ImageView pic3 = rootView.findViewById(id);
      if (pic3 == null) {
        break missingId;
      }

      id = R.id.ivPic4;
      ImageView pic4 = rootView.findViewById(id);
      if (pic4 == null) {
        break missingId;
      }

      id = R.id.ivPic5;
      ImageView pic5 = rootView.findViewById(id);
      if (pic5 == null) {
        break missingId;
      }

      id = R.id.ivPic6;
      ImageView pic6 = rootView.findViewById(id);
      if (pic6 == null) {
        break missingId;
      }

      id = R.id.layListenNumber;
      LinearLayout listenNumberLayout = rootView.findViewById(id);
      if (listenNumberLayout == null) {
        break missingId;
      }

      id = R.id.layListenTime;
      ConstraintLayout listenTimeLayout = rootView.findViewById(id);
      if (listenTimeLayout == null) {
        break missingId;
      }

      id = R.id.layPics;
      ConstraintLayout picsLayout = rootView.findViewById(id);
      if (picsLayout == null) {
        break missingId;
      }

      id = R.id.layStats;
      FrameLayout statsLayout = rootView.findViewById(id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tvListenDesc;
      TextView listenDesc = rootView.findViewById(id);
      if (listenDesc == null) {
        break missingId;
      }

      // Hour and minute are separate text views, each checked on its own, so either can be
      // reported missing while the other is present.
      id = R.id.tvListenTimeHour;
      TextView listenTimeHour = rootView.findViewById(id);
      if (listenTimeHour == null) {
        break missingId;
      }

      id = R.id.tvListenTimeMinute;
      TextView listenTimeMinute = rootView.findViewById(id);
      if (listenTimeMinute == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a ConstraintLayout fails here only after
      // all twenty-two lookups succeed.
      return new PersonalListenDataBinding((ConstraintLayout) rootView, icon, pic1, pic2, pic2_1,
          pic2_2, pic2_3, pic2_4, pic2_5, pic2_6, pic3, pic4, pic5, pic6, listenNumberLayout,
          listenTimeLayout, picsLayout, statsLayout, maskView, listenDesc, listenTimeHour,
          listenTimeMinute, title);
    }
    // Only reached through a break. getResourceName gives the id in its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
