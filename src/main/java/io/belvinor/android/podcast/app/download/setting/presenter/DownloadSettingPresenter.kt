/*
 * Implements the screen operations by forwarding observers and cache clearing to
 * DownloadSettingModel and by filling option sheets from DownloadSettingOptions. The view supplies
 * the sheet and page names. Choices call the model setters, and picking a cap also sends a click
 * tracking event. Because the model subscribes to downloader progress when it is created, dispose
 * must be called when the screen goes away.
 */
package io.belvinor.android.podcast.app.download.setting.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.download.setting.data.DownloadSettingModel
import io.belvinor.android.podcast.app.download.setting.model.DownloadSettingOptions
import io.belvinor.android.podcast.app.download.setting.model.DownloadSettingView
import io.belvinor.android.podcast.app.download.setting.model.DownloadSpaceView
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent

class DownloadSettingPresenter(
        private val view: DownloadSpaceView
) : DownloadSettingView {

    /**
     * Created with the presenter, so the model's progress subscription starts here too.
     */
    private val model = DownloadSettingModel()

    override fun showModeDialog() {
        view.showSelectionDialog {
            it.setTitleRes(R.string.auto_download_mode_title)
            // One choice per mode entry; reselecting the current mode does nothing because setMode
            // skips unchanged values.
            DownloadSettingOptions.modeTitleIds.forEach { (mode, titleId) ->
                it.addChoice {
                    setTitleResId(titleId)
                    setOnClickAction {
                        model.setMode(mode)
                    }
                }
            }
        }
    }

    override fun observeMaxSpace(listener: (String) -> Unit) {
        model.observeMaxSpace(listener)
    }

    override fun dispose() {
        model.dispose()
    }

    override fun observeCacheSizeText(listener: (String) -> Unit) {
        model.observeCacheSizeText(listener)
    }

    override fun clearCache() {
        model.clearCache()
    }

    override fun observeMode(listener: (String) -> Unit) {
        model.observeMode(listener)
    }

    override fun showMaxSpaceDialog() {
        view.showSelectionDialog { optionSheet ->
            optionSheet.setTitleRes(R.string.download_max_space_title)
            DownloadSettingOptions.maxSpaceOptions.forEach { (max, formatedMax) ->
                optionSheet.addChoice {
                    title = formatedMax
                    // The tracking event fires on every click, even when the chosen cap equals the
                    // stored one and setMaxGigabytes changes nothing.
                    setOnClickAction {
                        model.setMaxGigabytes(max)
                        trackEvent {
                            addPageNames(view.getPagePair())
                            updateContentInfo {
                                content = formatedMax
                            }
                            addClickEvent("set_download_limit")
                        }
                    }
                }
            }
        }
    }

}
