/*
 * Gives typed access to a ConstraintLayout holding a guideline, a TabLayout, two Lottie animation
 * views and five text views for hours, minutes, their units and a motto. There is no inflate
 * method, so bind must be given a view tree built elsewhere. bind searches the nine ids in a fixed
 * order. Only when every one is found does it construct the binding, whose public fields then stay
 * fixed.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class TimeMottoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final TabLayout layTab;

  public final LottieAnimationView ltAnim;

  public final LottieAnimationView ltBg;

  public final TextView tvHour;

  public final TextView tvHourUnit;

  public final TextView tvMin;

  public final TextView tvMinUnit;

  public final TextView tvTimeMotto;

  private TimeMottoBinding(ConstraintLayout rootView, Guideline guideline,
      TabLayout layTab, LottieAnimationView ltAnim,
      LottieAnimationView ltBg, TextView tvHour, TextView tvHourUnit,
      TextView tvMin, TextView tvMinUnit, TextView tvTimeMotto) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layTab = layTab;
    this.ltAnim = ltAnim;
    this.ltBg = ltBg;
    this.tvHour = tvHour;
    this.tvHourUnit = tvHourUnit;
    this.tvMin = tvMin;
    this.tvMinUnit = tvMinUnit;
    this.tvTimeMotto = tvTimeMotto;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each failed lookup breaks out of the labelled block with id still set to the id just tried;
   * the code after the block turns that id into its full resource name and throws it in a
   * NullPointerException. For example, if tvHourUnit and tvTimeMotto are both missing, the search
   * stops at tvHourUnit and only that name is reported, because tvMin onward are never looked up.
   */
  public static TimeMottoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layTab;
      TabLayout layTab = (TabLayout) rootView.findViewById(id);
      if (layTab == null) {
        break missingId;
      }

      id = R.id.ltAnim;
      LottieAnimationView ltAnim = (LottieAnimationView) rootView.findViewById(id);
      if (ltAnim == null) {
        break missingId;
      }

      id = R.id.ltBg;
      LottieAnimationView ltBg = (LottieAnimationView) rootView.findViewById(id);
      if (ltBg == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = (TextView) rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourUnit;
      TextView tvHourUnit = (TextView) rootView.findViewById(id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = (TextView) rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMinUnit;
      TextView tvMinUnit = (TextView) rootView.findViewById(id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tvTimeMotto;
      TextView tvTimeMotto = (TextView) rootView.findViewById(id);
      if (tvTimeMotto == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all nine lookups succeed.
      return new TimeMottoBinding((ConstraintLayout) rootView, guideline, layTab, ltAnim, ltBg,
          tvHour, tvHourUnit, tvMin, tvMinUnit, tvTimeMotto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
