/*
 * Download-list card that reuses ConfigurableEpisodeHolder with the nested normal-style binding
 * and default flags. Each bind hides the description, removes the cover's start margin and calls
 * hideOptionalViews. Its action sheet lists close, then buy for locked paid episodes, then
 * download when the stored progress falls outside 0..1, then a divider and the standard actions.
 * The caller's callback becomes the download entry's listener.
 */
package io.belvinor.android.podcast.app.episode.holder

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import io.belvinor.android.podcast.app.binding.EpisodePlaylistBinding
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.model.getPlaybackSource
import io.belvinor.android.podcast.model.isPaidEpisodeLocked
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.rx.scheduleAction
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.storage.StorageDirs
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet
import network.service.ServiceLocator

class DownloadEpisodeHolder(
    binding: EpisodePlaylistBinding,
    val callback: (ElegantBottomSheet?, ViewGroup) -> Unit
) : ConfigurableEpisodeHolder(binding.viewHolderEpisodeNormalStyle) {

    override fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        super.bindEpisode(episodeWrapper)

        binding.viewHolderEpisodeCore.tvDescription.isGone = true

        // 调整封面缩略图与左边的间距
        binding.viewHolderEpisodeCore.ivEpisode.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = 0
        }

        hideOptionalViews()
    }

    // 下载进度不在 0..1 之间时返回 true
    private fun isProgressInvalid(wrapper: EpisodeWrapper): Boolean =
        wrapper.getPlaybackSource()?.let { location ->
            val p = ServiceLocator.downloader.getProgress(location)
            // For example, 0.4 is in range and gives false, while 1.5, -1 or NaN give true; a null
            // playback source skips the lookup and gives false.
            p !in 0f..1f
        } ?: false

    override fun createItemModel(episodeWrapper: EpisodeWrapper) = ActionSheetConfig().apply {
        addAction(EpisodeActionType.CLOSE)

        if (episodeWrapper.isPaidEpisodeLocked) {
            addAction(EpisodeActionType.BUY_EPISODE)
        }

        if (isProgressInvalid(episodeWrapper)) {
            addAction(EpisodeActionType.DOWNLOAD, listener = callback)
        }

        addDivider()

        addStandardActions()

        // The free-byte query goes through scheduleAction and runs each time this action sheet
        // config is built.
        scheduleAction {
            StorageDirs.freeBytes(binding.context)
        }
    }
}
