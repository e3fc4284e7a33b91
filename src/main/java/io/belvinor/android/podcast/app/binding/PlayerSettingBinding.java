/*
 * Binds the player settings panel: speed and timer setting views, two switches with their labels
 * and layouts, titles, and two status rows for trim silence and voice boost. Only bind exists, so
 * the view comes from the caller already inflated. bind resolves fourteen IDs in a fixed order,
 * building a StatusTitleBinding for each status row, and throws on the first missing ID. The
 * result exposes final fields and the RelativeLayout root.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.playerpage.view.widget.speed.SpeedSettingView;
import io.belvinor.android.podcast.app.playerpage.view.widget.timer.TimerSettingView;

public final class PlayerSettingBinding implements ViewBinding {
  /**
   * Constructor parameters must follow the order used at the return below; with so many TextView
   * and SwitchCompat arguments of the same type, a swapped pair would compile and silently bind
   * the wrong views.
   */
  private PlayerSettingBinding(RelativeLayout rootView, LinearLayout applyPodLayout,
      LinearLayout applySleepTimerLayout, FrameLayout speedTitleLayout,
      StatusTitleBinding trimSilenceSetting,
      StatusTitleBinding voiceBoostSetting, SpeedSettingView speedSetting,
      SwitchCompat applyPodSwitch, SwitchCompat applySleepTimerSwitch,
      TimerSettingView timerSetting, TextView speedPodcastText,
      TextView applyPodText, TextView applySleepTimerText,
      TextView commonSpeedTitle, TextView podcastSpeedTitle) {
    this.rootView = rootView;
    this.applyPodLayout = applyPodLayout;
    this.applySleepTimerLayout = applySleepTimerLayout;
    this.speedTitleLayout = speedTitleLayout;
    this.trimSilenceSetting = trimSilenceSetting;
    this.voiceBoostSetting = voiceBoostSetting;
    this.speedSetting = speedSetting;
    this.applyPodSwitch = applyPodSwitch;
    this.applySleepTimerSwitch = applySleepTimerSwitch;
    this.timerSetting = timerSetting;
    this.speedPodcastText = speedPodcastText;
    this.applyPodText = applyPodText;
    this.applySleepTimerText = applySleepTimerText;
    this.commonSpeedTitle = commonSpeedTitle;
    this.podcastSpeedTitle = podcastSpeedTitle;
  }

  private final RelativeLayout rootView;

  public final LinearLayout applyPodLayout;

  public final LinearLayout applySleepTimerLayout;

  public final FrameLayout speedTitleLayout;

  /**
   * The two status rows share a binding type, so each field wraps a different sub-view found by
   * its own container ID.
   */
  public final StatusTitleBinding trimSilenceSetting;

  public final StatusTitleBinding voiceBoostSetting;

  public final SpeedSettingView speedSetting;

  public final SwitchCompat applyPodSwitch;

  public final SwitchCompat applySleepTimerSwitch;

  public final TimerSettingView timerSetting;

  public final TextView speedPodcastText;

  public final TextView applyPodText;

  public final TextView applySleepTimerText;

  public final TextView commonSpeedTitle;

  public final TextView podcastSpeedTitle;

  public static PlayerSettingBinding bind(View view) {
    int id;
    missingId: {
      // Lookups run in the order shown; the first one to return null decides which ID the
      // exception names, even when later ones are missing too.
      id = R.id.layApplyPod;
      LinearLayout applyPodLayout = view.findViewById(id);
      if (applyPodLayout == null) {
        break missingId;
      }

      id = R.id.layApplySleepTimer;
      LinearLayout applySleepTimerLayout = view.findViewById(id);
      if (applySleepTimerLayout == null) {
        break missingId;
      }

      id = R.id.laySpeedTitle;
      FrameLayout speedTitleLayout = view.findViewById(id);
      if (speedTitleLayout == null) {
        break missingId;
      }

      id = R.id.layTrimSilenceSetting;
      View layTrimSilenceSetting = view.findViewById(id);
      if (layTrimSilenceSetting == null) {
        break missingId;
      }
      // The nested binding is created right after its container is found, so it runs before the
      // remaining lookups; what the row needs inside it is checked by StatusTitleBinding, not
      // here.
      StatusTitleBinding trimSilenceSetting = StatusTitleBinding.bind(layTrimSilenceSetting);

      id = R.id.layVoiceBoostSetting;
      View layVoiceBoostSetting = view.findViewById(id);
      if (layVoiceBoostSetting == null) {
        break missingId;
      }
      // The same StatusTitleBinding.bind handles the voice boost row, applied to its own
      // container.
      StatusTitleBinding voiceBoostSetting = StatusTitleBinding.bind(layVoiceBoostSetting);

      id = R.id.speedSetting;
      // Typed variables such as this one and the switches cast the found view, so an ID present on
      // a view of the wrong class throws ClassCastException instead of the missing-ID error.
      SpeedSettingView speedSetting = view.findViewById(id);
      if (speedSetting == null) {
        break missingId;
      }

      id = R.id.swApplyPodcast;
      SwitchCompat applyPodSwitch = view.findViewById(id);
      if (applyPodSwitch == null) {
        break missingId;
      }

      id = R.id.swApplySleepTimer;
      SwitchCompat applySleepTimerSwitch = view.findViewById(id);
      if (applySleepTimerSwitch == null) {
        break missingId;
      }

      id = R.id.timerSetting;
      TimerSettingView timerSetting = view.findViewById(id);
      if (timerSetting == null) {
        break missingId;
      }

      id = R.id.tvSpeedPodcast;
      TextView speedPodcastText = view.findViewById(id);
      if (speedPodcastText == null) {
        break missingId;
      }

      id = R.id.tvSwApplyPodcast;
      TextView applyPodText = view.findViewById(id);
      if (applyPodText == null) {
        break missingId;
      }

      id = R.id.tvSwApplySleepTimer;
      TextView applySleepTimerText = view.findViewById(id);
      if (applySleepTimerText == null) {
        break missingId;
      }

      id = R.id.tvTitleCommonSpeed;
      TextView commonSpeedTitle = view.findViewById(id);
      if (commonSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvTitlePodcastSpeed;
      TextView podcastSpeedTitle = view.findViewById(id);
      if (podcastSpeedTitle == null) {
        break missingId;
      }

      // Arguments match the constructor order exactly; the three label TextViews and two titles
      // sit next to each other, so their positions must not be swapped.
      return new PlayerSettingBinding((RelativeLayout) view, applyPodLayout, applySleepTimerLayout,
          speedTitleLayout, trimSilenceSetting, voiceBoostSetting, speedSetting, applyPodSwitch,
          applySleepTimerSwitch, timerSetting, speedPodcastText, applyPodText, applySleepTimerText,
          commonSpeedTitle, podcastSpeedTitle);
    }
    // getResourceName maps the failed ID back to its name; a layout lacking swApplySleepTimer
    // reports that name even if tvTitlePodcastSpeed is also missing, because the search stops at
    // the first gap.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
