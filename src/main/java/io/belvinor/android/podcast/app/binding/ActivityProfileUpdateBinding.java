/*
 * Holds final, typed references to the views of the activity_profile_update layout, so callers
 * look up each view only once. Both inflate overloads create the layout and pass its root to bind.
 * bind resolves every required id in a fixed order and then calls the private constructor, so an
 * instance exists only when all views were found. The fields are set only in that constructor, so
 * the references never change for the life of the instance.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is the
   * same object that bind stores in layRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final FrameLayout layActionBar;

  @NonNull
  public final ConstraintLayout layRnContainer;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvBioTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBio;

  @NonNull
  public final View vBirthday;

  @NonNull
  public final View vGender;

  @NonNull
  public final View vNickname;

  private ActivityProfileUpdateBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier bottomBarrier, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCamera, @NonNull FrameLayout layActionBar,
      @NonNull ConstraintLayout layRnContainer, @NonNull LinearLayout layRoot,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView tvBio, @NonNull TextView tvBioTitle,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTitle, @NonNull TextView tvGender,
      @NonNull TextView tvGenderTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameTitle, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull View vBio, @NonNull View vBirthday, @NonNull View vGender, @NonNull View vNickname) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomBarrier = bottomBarrier;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.layActionBar = layActionBar;
    this.layRnContainer = layRnContainer;
    this.layRoot = layRoot;
    this.progressBarLoading = progressBarLoading;
    this.tvBio = tvBio;
    this.tvBioTitle = tvBioTitle;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvNickname = tvNickname;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vBio = vBio;
    this.vBirthday = vBirthday;
    this.vGender = vGender;
    this.vNickname = vNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate even when attachToParent is false, so the root's layout
   * attributes are turned into layout params for that parent. Attaching is then done by hand with
   * addView. When attachToParent is true the parent must be non-null, because addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, including one inflated elsewhere. Each result of
   * findViewById is cast to its declared type when assigned, so an id on the wrong view class
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.layActionBar;
      FrameLayout layActionBar = rootView.findViewById(id);
      if (layActionBar == null) {
        break missingId;
      }

      id = R.id.layRnContainer;
      ConstraintLayout layRnContainer = rootView.findViewById(id);
      if (layRnContainer == null) {
        break missingId;
      }

      // The root itself serves as layRoot, with no lookup. If the root is not a LinearLayout, this
      // cast throws ClassCastException before the remaining ids are checked.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tvBio;
      TextView tvBio = rootView.findViewById(id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvBioTitle;
      TextView tvBioTitle = rootView.findViewById(id);
      if (tvBioTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthdayTitle;
      TextView tvBirthdayTitle = rootView.findViewById(id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      TextView tvGenderTitle = rootView.findViewById(id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNicknameTitle;
      TextView tvNicknameTitle = rootView.findViewById(id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBio;
      View vBio = rootView.findViewById(id);
      if (vBio == null) {
        break missingId;
      }

      id = R.id.vBirthday;
      View vBirthday = rootView.findViewById(id);
      if (vBirthday == null) {
        break missingId;
      }

      id = R.id.vGender;
      View vGender = rootView.findViewById(id);
      if (vGender == null) {
        break missingId;
      }

      id = R.id.vNickname;
      View vNickname = rootView.findViewById(id);
      if (vNickname == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so all constructor arguments
      // satisfy their @NonNull annotations.
      return new ActivityProfileUpdateBinding((LinearLayout) rootView, barrier, bottomBarrier,
          ivAvatar, ivBack, ivCamera, layActionBar, layRnContainer, layRoot, progressBarLoading,
          tvBio, tvBioTitle, tvBirthday, tvBirthdayTitle, tvGender, tvGenderTitle, tvNickname,
          tvNicknameTitle, tvSave, tvTitle, vBio, vBirthday, vGender, vNickname);
    }
    // id still holds the first id that failed, because each step assigns id before its lookup and
    // breaks right after a null. For example, if both tvSave and vBio are absent, only tvSave is
    // reported. getResourceName turns the integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
