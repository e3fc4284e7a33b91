/*
 * Converts between playback position and the progress fraction used by the seek view. While no
 * seek is in progress, seekTo forwards position and duration to the registered time listeners.
 * play enters seeking and stores the current fraction, toFraction moves that fraction by drag
 * deltas scaled for trial episodes, and getDuration commits the seek and leaves seeking.
 * bindEpisode sets the valid range from the episode's trial range and sends the podcast color pair
 * to seek listeners; listeners registered later get the last pair right away.
 */
package io.belvinor.android.podcast.app.playback.ui

import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.playerpage.contract.ProgressView2
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.episodeupdate.api.EpisodeUpdateSource
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.model.getPodcastDarkColor
import io.belvinor.android.podcast.model.getPodcastLightColor
import io.belvinor.android.podcast.model.getTrialInfo
import io.belvinor.android.podcast.model.getTrialProgressRange
import io.belvinor.android.podcast.model.isAccessible
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.time.formatChineseMinutes

// ClapPresenter 的实现: 处理进度的变换与 seek
class PlayerProgressPresenter(
    private val playerView: ProgressView2 // 播放器视图
) : ClapPresenter {
    private var duration = 0L

    // 是否正在 seek
    private var seeking = false

    /**
     * Last color pair from bindEpisode, kept so that setOnSeek can replay it to listeners added
     * later.
     */
    private var lastRange: Pair<Int, Int>? = null

    override var playerInfo: EpisodeUpdateSource? = null

    override fun bindEpisode(epiWrapper: EpisodeWrapper) {
        lastRange = epiWrapper.getPodcastLightColor() to epiWrapper.getPodcastDarkColor()
        // Iterates over a copy, so a listener that registers another listener during the callback
        // does not modify the list being iterated.
        rangeListeners.toList().forEach {
            it(epiWrapper.getPodcastLightColor(), epiWrapper.getPodcastDarkColor())
        }
        // Replaced on every bind; an episode without a trial range gets the full 0..1.
        validRange = epiWrapper.getTrialProgressRange() ?: 0f to 1f
    }

    private fun inValidRange(fraction: Float) =
        validRange.let { fraction <= it.second && it.first <= fraction }

    private val progressListeners = mutableListOf<(Long, Long) -> Unit>()

    // 通知时间更细
    private fun notifyProgress(position: Long) {
        progressListeners.forEach {
            it.invoke(position, duration)
        }
    }

    /**
     * Stays -1 until play stores a position. getDuration treats -1 as outside validRange, so it
     * seeks nothing and returns 0.
     */
    private var progressFraction = -1f

    // playerView 上的有效范围
    private fun getViewRange() = playerView.volumeRange

    override fun setOnTimeChanged(onTimeChanged: (Long, Long) -> Unit) {
        progressListeners += onTimeChanged
    }

    // seek 中只记录时长, 不通知进度
    override fun seekTo(position: Long, duration: Long) {
        this.duration = duration
        if (!seeking) {
            notifyProgress(position)
        }
    }

    override fun play() {
        seeking = true

        // 进入 seek 状态, 记录不含变换的进度
        PlayerManager.episodePlayer.controls.run {
            position.run {
                // E.g. 30000 ms of 120000 ms gives 0.25, which is then clamped into validRange.
                progressFraction =
                    clampToRange((curPosMillis.toDouble() / durationMillis).toFloat())
            }
        }
    }

    // 进度仅仅更新到 View, 提交 seek 还在 toDuration 里
    override fun toFraction(toX: Float): Float {
        // Outside seeking, the stored fraction is returned unchanged and no listener is notified.
        if (seeking) {
            progressFraction =
                clampToRange(progressFraction + scaleForEpisode(toX))
            notifyProgress((duration * progressFraction).toLong())
        }
        return progressFraction
    }

    // 是 seek 变换: 考虑 episode 与 view 坐标轴的变换
    private fun scaleForEpisode(toX: Float): Float {
        playerInfo?.episode?.let {
            if (it.isAccessible) it.getTrialInfo()
            else null
        }?.let {
            val viewRange = getViewRange()
            return toX * ((it.endSec - it.startSec).toFloat() / it.totalSec) /
                (viewRange.second - viewRange.first)
        }
        return toX
    }

    // 限制在有效范围内
    private fun clampToRange(tmp: Float): Float {
        return tmp.coerceIn(validRange.first, validRange.second)
    }

    /**
     * Commits the seek. If the fraction lies within validRange, it seeks to the duration times the
     * fraction, shows the jump subtitle and starts play tracking, e.g. 600000 ms × 0.5 seeks to
     * 300000 and formats 300 s. Otherwise it returns 0 without seeking. seeking is cleared in both
     * cases.
     */
    override fun getDuration(): Long
        {
            return (
                if (inValidRange(progressFraction)) {
                    val ctrls = PlayerManager.episodePlayer.controls
                    (ctrls.position.durationMillis * progressFraction).toLong().apply {
                        // 在这里seek
                        ctrls.seekTo(this)
                        playerView.setSubtitle("跳转${formatChineseMinutes(this / 1_000)}")
                        PlayTracker.startTrackingCurrent("scroll")
                    }
                } else null
                ).let {
                seeking = false
                return@let it ?: 0L
            }
        }

    private var validRange = 0f to 1f

    private val rangeListeners = mutableListOf<(Int, Int) -> Unit>()

    override fun setOnSeek(onSeek: (Int, Int) -> Unit) {
        lastRange?.let {
            onSeek(it.first, it.second)
        }
        rangeListeners += onSeek
    }

    // 根据进度转换 onTimeChanged 的话
    override fun setOnProgress(onProgress: (Float) -> Unit) {
        setOnTimeChanged { pos, duration ->
            (
                playerInfo?.episode?.let {
                    if (it.isAccessible) it.getTrialInfo()
                    else null
                }?.let {
                    val viewRange = getViewRange()
                    (pos - it.startSec).toFloat() / (it.endSec - it.startSec) *
                        (viewRange.second - viewRange.first) + viewRange.first
                } ?: (pos.toDouble() / duration).toFloat().coerceIn(0f, 1f)
                ).run(onProgress)
        }
    }
}
