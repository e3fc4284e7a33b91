/*
 * Connects the view's accessibility scroll and focus hooks to the selector. Scrolling up or down
 * steps to the previous or next speed and refreshes the spoken text, and gaining focus announces
 * the current speed.
 */
package io.belvinor.android.podcast.app.playerpage.view.widget.speed

import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.utils.view.accessibility.setDescription as setAccessibilityText

internal fun SpeedSettingView.initAccessibility(
    viewHelper: SpeedSelector
) {
    onScrollUpListener = {
        viewHelper.selectPrevious()
        setAccessibilityText(EpisodeDescriptionHelper.speedText(getSpeed()))
    }

    onScrollDownListener = {
        viewHelper.selectNext()
        setAccessibilityText(EpisodeDescriptionHelper.speedText(getSpeed()))
    }

    onFocusedListener = {
        post { announceSpeed(viewHelper) }
    }
}

private fun SpeedSettingView.announceSpeed(viewHelper: SpeedSelector) {
    setProgress(viewHelper.selectedIndex)
    setAccessibilityText(with(EpisodeDescriptionHelper) { getSpeed().speedHintText() })
}
