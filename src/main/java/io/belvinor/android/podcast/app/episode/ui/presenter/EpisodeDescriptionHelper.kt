/*
 * Builds the spoken Chinese descriptions for episode rows, player controls and RemoteViews play
 * buttons. buildDescription makes the row text: it starts with the title, adds the podcast source
 * through appendSource, then adds extras chosen by EpisodeAddType. playingText reuses the same
 * source part. The progress, speed and sleep timer hint texts add gesture instructions through
 * showOnNewSdk, which keeps them only on releases newer than Android Q.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.podcast.cosmos.R
import io.belvinor.android.podcast.model.getDurationSec
import io.belvinor.android.podcast.model.playCount
import io.belvinor.android.podcast.model.getPodcastTitle
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.isPaidContent
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.time.formatChineseMinutes
import io.belvinor.android.podcast.utils.time.formatRelativeTime
import io.belvinor.android.podcast.utils.time.formatShortDuration
import io.belvinor.android.podcast.utils.view.accessibility.setDescription
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as setLazyDescription

object EpisodeDescriptionHelper {

    private fun buildDescription(episodeWrapper: EpisodeWrapper, type: EpisodeAddType): String {
        val message = buildString {
            append(episodeWrapper.title)
            appendSource(episodeWrapper)
            // Only two types add extras, and any other type leaves just the title and source. For
            // example, TYPE_ADD_PODCAST_AND_PLAY_COUNT with playCount 12 appends "，已有12次收听".
            when (type) {
                EpisodeAddType.TYPE_ADD_PODCAST_AND_PLAY_COUNT -> {
                    append("，已有" + episodeWrapper.playCount + "次收听")
                }
                EpisodeAddType.TYPE_ADD_PODCAST_AND_COUNT_AND_DURATION_AND_UPDATE -> {
                    append(
                        "，已有${episodeWrapper.playCount}次收听，总时长${
                            episodeWrapper.getDurationSec().formatShortDuration()
                        }，${
                            episodeWrapper.raw.pubDate?.formatRelativeTime()
                        }更新"
                    )
                }
                else -> Unit
            }
        }
        return message
    }

    private fun StringBuilder.appendSource(episodeWrapper: EpisodeWrapper) {
        // The whole source part is skipped when the podcast title is null or blank. When a title
        // is present, paid episodes get the paid-program label before it.
        if (episodeWrapper.getPodcastTitle().isNullOrBlank().not()) {
            append(", 来自")
            append(if (episodeWrapper.isPaidContent()) "付费节目" else "")
            append(" " + episodeWrapper.getPodcastTitle())
        }
    }

    /**
     * Returns an empty string on Android Q (API 29) and older, so the gesture hints appended with
     * it are dropped there.
     */
    private fun String.showOnNewSdk() = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        ""
    } else {
        this
    }

    fun speedText(speed: Float?) =
        "当前播放速度为${speed}倍"

    /**
     * Zero means no timer is running, and it gets a fixed no-timer message instead of a formatted
     * duration.
     */
    fun sleepTimerText(millis: Long): String = if (millis == 0L) {
        "当前未开启睡眠定时"
    } else {
        "当前定时为" + millis.formatChineseMinutes() + "后关闭"
    }

    fun progressText(position: Long, duration: Long): String {
        // Remaining time is duration minus position. Position 60000 with duration 180000 gives
        // 120000 in the same unit, and both values pass through formatChineseMinutes.
        val left = duration - position
        return "当前播放" + position.formatChineseMinutes() + "，剩余" + left.formatChineseMinutes() +
                "，上滑快进, 下滑快退".showOnNewSdk()
    }

    fun Float?.speedHintText(): String =
            "当前播放速度为${this}倍" + "，上滑加快, 下滑减慢".showOnNewSdk()

    /**
     * Gives the same text as sleepTimerText, plus the swipe hint for adjusting the time on newer
     * SDKs.
     */
    fun Long.sleepTimerHintText(): String =
        (if (this == 0L) {
            "当前未开启睡眠定时"
        } else {
            "当前定时为" + this.formatChineseMinutes() + "后关闭"
        }) + "，上滑增加时间, 下滑减少时间".showOnNewSdk()

    /**
     * 当前播放的是, xxx
     */
    fun playingText(episodeWrapper: EpisodeWrapper): String {
        val message = buildString {
            append("当前播放的是, ")
            append(episodeWrapper.title)
            appendSource(episodeWrapper)
        }
        return message
    }

    /**
     * episode 单元的 descriptor
     */
    fun bindItem(
            itemView: View,
            episodeWrapper: EpisodeWrapper,
            episodeDescriptionType: EpisodeAddType,
            episodeImageId: Int = R.id.ivEpisode
    ) {
        // The whole row gets the full text for the given type.
        itemView.setDescription {
            buildDescription(episodeWrapper, episodeDescriptionType)
        }
        // The cover view, found by episodeImageId, gets the podcast title alone. If no view has
        // that id, nothing is set on it.
        itemView.findViewById<View>(episodeImageId)?.setDescription {
            episodeWrapper.getPodcastTitle().orEmpty()
        }
    }

    fun setCollectDescription(view: View, isCollected: Boolean) {
        view.setDescription {
            if (isCollected) R.string.cancel_collect.getString() else R.string.collect.getString()
        }
    }

    fun setLikeDescription(view: View, isLiked: Boolean) {
        view.setDescription {
            if (isLiked) R.string.already_liked.getString() else R.string.like_xihuan.getString()
        }
    }

    fun setPlayDescription(view: View, playing: Boolean) {
        view.setLazyDescription {
            if (playing) R.string.play_episode.getString()
            else R.string.playback_pause.getString()
        }
    }

    @Suppress("medium_Quality")
    fun RemoteViews.setPlayPauseDescription(
            playPauseButtonId: Int,
            isPlaying: Boolean
    ) {
        // The description is set by view id because RemoteViews gives no access to the view
        // object. A playing state labels the button as pause, any other state as play.
        setContentDescription(playPauseButtonId, if (isPlaying) {
            R.string.playback_pause.getString()
        } else {
            R.string.playback_play.getString()
        })
    }
}
