/*
 * Maps accessibility scroll-up and scroll-down actions to 300-second forward and back steps on the
 * helper, then sets the view description from the seconds that result.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.timer

import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.utils.view.accessibility.setDescription

/**
 * 通过无障碍功能操作时，滑动前后移动时间并更新描述
 */
fun TimerSettingView.initAccessibility(
  helper: TimerSettingHelper
) {
  onScrollUpListener = {
    helper.stepForward()
    setDescription(EpisodeDescriptionHelper.sleepTimerText(helper.getSeconds()))
  }
  onScrollDownListener = {
    helper.stepBack()
    setDescription(EpisodeDescriptionHelper.sleepTimerText(helper.getSeconds()))
  }
  onFocusedListener = {
    post {
      setProgress(helper.progressPercent)
      setDescription(with(EpisodeDescriptionHelper) { helper.getSeconds().sleepTimerHintText() })
    }
  }
}
