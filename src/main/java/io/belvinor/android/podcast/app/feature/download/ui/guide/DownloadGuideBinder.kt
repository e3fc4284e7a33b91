/*
 * Fills the playlist download guide card and wires its close button to the presenter. The card
 * gets a rounded, tinted background. Its title and description lines mix inline drawables with
 * text. In the title the icon leads, and in the description it sits mid-sentence. bind applies
 * both steps to one binding, and closing is delegated entirely to
 * PlaylistGridView.closeDownloadGuide.
 */
package io.belvinor.android.podcast.app.feature.download.ui.guide

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PlaylistEpisodeGuideBinding
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistGridView
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices

class DownloadGuideBinder {

    fun bind(binding: PlaylistEpisodeGuideBinding, presenter: PlaylistGridView) {
        bindSlices(binding)
        bindDownloadClicks(binding, presenter)
    }

    private fun bindSlices(binding: PlaylistEpisodeGuideBinding) {
        ShapeBackgrounds.roundRectFillColor(R.color.c_slightly_desaturated_lime_green_7a_ar5)
            .withDefaultCornerRadius()
            .apply(binding.bgView)
        binding.stvTitle.setSlices {
            // The second argument sizes the inline drawable: 19dp in the title, 15dp in the
            // description. The spaces inside the neighbouring text strings keep the icon apart
            // from the words.
            addDrawableRes(R.drawable.ic_system_guide_playlist_guide, context.dp(19))
            addText(" 图标表示正在自动下载")
        }
        binding.stvDesc.setSlices {
            addText("下载完成后会展示 ")
            addDrawableRes(R.drawable.ic_system_guide_download_indicator, context.dp(15))
            addText(" 图标。")
        }
    }

    /**
     * The Disposable from subscribe is not kept, which is why the CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun bindDownloadClicks(
        binding: PlaylistEpisodeGuideBinding,
        presenter: PlaylistGridView
    ) {
        // Each click on the close icon calls the presenter directly; nothing is filtered or
        // debounced.
        binding.ivClose.clicks().subscribe {
            presenter.closeDownloadGuide()
        }
    }
}
