/*
 * Adapts the player binding to ProgressView2. The valid range comes from the claps thermal map
 * view, and subtitle text is applied later through a runnable posted on seekBarHandler.
 */
package io.belvinor.android.podcast.app.playback.ui

import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.playerpage.contract.ProgressView2
import io.belvinor.android.podcast.utils.view.click.ClickUtils

class SeekViewBinding(private val binding: PlayerBinding) : ProgressView2 {
    override val volumeRange: Pair<Float, Float>
        get() = binding.clapsThermalMapView.getValidViewRange()

    override fun setSubtitle(text: String) {
        // 放到 view 的消息队列中执行
        binding.seekBarHandler.run {
            post { ClickUtils.applyText(this, text) }
        }
    }
}
