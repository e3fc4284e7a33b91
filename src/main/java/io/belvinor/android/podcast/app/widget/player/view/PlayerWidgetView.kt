/*
 * Renders player state into the home-screen widget through RemoteViews on the presenter's behalf.
 * Each method builds a fresh widget_player RemoteViews that holds only its own changes and sends
 * it through pushUpdate. The first push after construction or after requestFullUpdate replaces
 * every instance of providerClass in full, and later pushes merge in as partial updates. Button
 * taps are wired as broadcasts back to the provider, and a tap on the content opens MainActivity
 * on a player URI.
 */
package io.belvinor.android.podcast.app.widget.player.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.DeadObjectException
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import app.podcast.cosmos.R
import io.belvinor.android.log.logE
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.player.contract2.PlayerView
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.player.PlayerManager.episodePlayer
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.bitmap.loadBitmapFromPathWithParams
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.time.formatShortDuration
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dp

/**
 * providerClass selects both which widget instances receive updates and which receiver the button
 * broadcasts target.
 */
class PlayerWidgetView(
    private val context: Context,
    private val providerClass: Class<*> = PlayerWidgetProvider::class.java
) : PlayerView {

    /**
     * False means the next pushUpdate replaces the whole widget instead of merging into it.
     */
    private var initialized = false

    override fun setEmpty(isEmpty: Boolean) {
        val views = RemoteViews(context.packageName, R.layout.widget_player)
        views.setViewVisibility(R.id.tvEpi, if (isEmpty) View.INVISIBLE else View.VISIBLE)
        views.setViewVisibility(R.id.tvEmptyFirst, if (isEmpty) View.VISIBLE else View.INVISIBLE)
        views.setViewVisibility(R.id.tvEmptySecond, if (isEmpty) View.VISIBLE else View.INVISIBLE)

        // When not empty, the play state text and the cover are left as earlier pushes set them.
        if (isEmpty) {
            views.setTextViewText(
                R.id.tvPlayState,
                getString(R.string.widget_player_empty_play_state)
            )
            // A null bitmap clears the cover.
            views.setImageViewBitmap(R.id.ivEpi, null)
        }

        pushUpdate(views)
    }

    override fun requestFullUpdate() {
        // Only flips the flag. Nothing is sent until the next push, which then replaces all
        // earlier partial changes.
        initialized = false
    }

    override fun bindClicks() {
        val views = RemoteViews(context.packageName, R.layout.widget_player)

        // Each button has its own request code, 1 to 4. FLAG_IMMUTABLE keeps the intents from
        // being altered by senders, and FLAG_UPDATE_CURRENT refreshes the extras of a matching
        // existing PendingIntent.
        views.setOnClickPendingIntent(
            R.id.ibPlay,
            PendingIntent.getBroadcast(
                context,
                1,
                Intent(context, providerClass).apply {
                    action = "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_PLAY_PAUSE"
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        views.setOnClickPendingIntent(
            R.id.ibForward,
            PendingIntent.getBroadcast(
                context,
                2,
                Intent(context, providerClass).apply {
                    action = "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_FORWARD"
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        views.setOnClickPendingIntent(
            R.id.ibRewind,
            PendingIntent.getBroadcast(
                context,
                3,
                Intent(context, providerClass).apply {
                    action = "io.belvinor.android.podcast.app.widget.ACTION_PLAYER_REWIND"
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        views.setOnClickPendingIntent(
            R.id.rlContent,
            PendingIntent.getActivity(
                context,
                4,
                Intent(context, MainActivity::class.java).apply {
                    data = Uri.parse("cosmos://page.cos/player").buildUpon()
                        .appendQueryParameter("isFromWidget", "true")
                        .build()
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        pushUpdate(views)
    }

    override fun drawBackground() {
        val views = RemoteViews(context.packageName, R.layout.widget_player)
        views.setImageViewBitmap(
            R.id.ivBg,
            StripeDrawable(63).toBitmap(context.dp(250), context.dp(80))
        )

        pushUpdate(views)
    }

    override fun setProgress(remainSec: Long) {
        val views = RemoteViews(context.packageName, R.layout.widget_player)
        // The prefix of the remaining-time text comes from the global player state, not from any
        // value this view was given.
        views.setTextViewText(R.id.tvPlayState, formatRemainText(remainSec))

        pushUpdate(views)
    }

    override fun setPlaying(isPlaying: Boolean) {
        val views = RemoteViews(context.packageName, R.layout.widget_player)
        if (isPlaying) {
            views.setImageViewResource(R.id.ivPlayState, R.drawable.ic_system_widgets_xyzradio_led_on)
            views.setImageViewResource(R.id.ibPlay, R.drawable.ic_system_widgets_xyzradio_pause)
        } else {
            views.setImageViewResource(R.id.ivPlayState, R.drawable.ic_system_widgets_xyzradio_led_off)
            views.setImageViewResource(R.id.ibPlay, R.drawable.ic_system_widgets_xyzradio_play)
        }
        // Sets the play button's content description to match the icon just chosen.
        with(EpisodeDescriptionHelper) { views.setPlayPauseDescription(
            R.id.ibPlay,
            isPlaying
        ) }

        pushUpdate(views)
    }

    override fun showEpisode(wrapper: EpisodeWrapper) {
        val views = RemoteViews(context.packageName, R.layout.widget_player)
        views.setTextViewText(R.id.tvEpi, wrapper.title)
        // The prefix here also follows episodePlayer's playing state.
        views.setTextViewText(R.id.tvPlayState, formatRemainText(wrapper.remainSec))

        val url = wrapper.raw.podcastImage?.smallPicUrl
        // Without a cover URL the texts go out at once and the previous cover stays.
        if (url == null) {
            pushUpdate(views)
            return
        }

        // When a Single is returned, doFinally pushes after success or failure, and only success
        // adds the cover to the same views. The returned disposable is not kept.
        val bitmapSingle = url.loadBitmapFromPathWithParams {
            it.size = context.dp(73)
            it.transformations.add(RoundedCornersTransformation(context.dp(3).toFloat()))
        }

        // The cover is pushed together with the texts once loading ends
        val disposable = bitmapSingle
            ?.doOnSuccess { views.setImageViewBitmap(R.id.ivEpi, it) }
            ?.doFinally { pushUpdate(views) }
            ?.subscribe()

        // A null Single means nothing was subscribed, so the texts are pushed here instead.
        if (disposable == null) {
            pushUpdate(views)
        }
    }

    /**
     * Joins three parts: a fixed prefix added only while episodePlayer reports playing, a fixed
     * label, and the short duration of remainSec.
     */
    private fun formatRemainText(remainSec: Long): String {
        return buildString {
            append(
                if (episodePlayer.getIsPlayerPlaying()) {
                    "\u6b63\u5728\u64ad\u653e\u00b7"
                } else {
                    ""
                }
            )
            append("\u5269\u4f59")
            append(formatShortDuration(remainSec))
        }
    }

    private fun pushUpdate(views: RemoteViews) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // updateAppWidget with the ComponentName replaces the views of every instance. After that,
        // partial updates merge only the fields that were set.
        if (!initialized) {
            appWidgetManager.updateAppWidget(
                ComponentName(context, providerClass),
                views
            )
            initialized = true
        } else {
            // A DeadObjectException from the widget service is logged and the push is dropped.
            // initialized stays true, so later pushes stay partial.
            @Suppress("SwallowedException")
            try {
                appWidgetManager.partiallyUpdateAppWidget(
                    appWidgetManager.getAppWidgetIds(
                        ComponentName(
                            context,
                            providerClass
                        )
                    ),
                    views
                )
            } catch (e: DeadObjectException) {
                logE(throwable = e)
            }
        }
    }
}
