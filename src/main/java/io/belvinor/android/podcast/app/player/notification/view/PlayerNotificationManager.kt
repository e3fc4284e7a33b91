/*
 * Holds the current episode's display state and turns it into a foreground notification for the
 * player service. That notification is either a custom RemoteViews layout or, on Android R and
 * later with the preference set, a MediaStyle notification tied to the media session. Callers set
 * fields through the setters and then call refresh, which posts at once and loads the cover
 * asynchronously, posting again once it arrives. Each button sends a PendingIntent with an int
 * action extra, mostly back to PlayerNotificationService. dismiss tears everything down and sets a
 * released flag that stops all later posting.
 */
package io.belvinor.android.podcast.app.player.notification.view

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.comment.view.episode.EpisodeCommentActivity
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.playback.control.MediaSessionHandler
import io.belvinor.android.podcast.app.shownote.view.ShownoteActivity
import io.belvinor.android.podcast.app.teenmode.TeenModeManager
import io.belvinor.android.podcast.utils.bitmap.scale
import io.belvinor.android.podcast.utils.bitmap.url2BitmapSingle
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.ServiceUtils
import io.belvinor.android.podcast.utils.format.VersionUtils
import io.belvinor.android.podcast.utils.text.formatCapped
import kotlin.text.padEnd
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.notification.createChannel
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dp2px as dp2Px
import io.belvinor.android.sdk.ktx.content.getCompatColor
import io.reactivex.disposables.Disposable

/**
 * Builds and posts the player notification.
 */
internal class PlayerNotificationManager(private val context: Context) {

    companion object {
        /**
         * Used by both startForegroundCompat and cancel, so dismiss removes exactly the
         * notification that was posted.
         */
        private const val NOTIFICATION_ID = 1001
    }

    /**
     * Episode whose cover is loaded; a change clears the cached cover.
     */
    private var episodeId: String? = null
    private var title: String = ""
    private var podcastTitle: String = ""
    private var commentCount: Int = 0
    private var playing: Boolean = false

    /**
     * Scaled cover reused by refresh; null means it has to be loaded again.
     */
    private var coverBitmap: Bitmap? = null
    /**
     * Pending cover load, disposed before a new one starts so that at most one runs.
     */
    private var coverDisposable: Disposable? = null

    /**
     * Click targets for the big layout's shownote and comment areas. They start as service
     * intents, and updateIntents swaps them for activity intents carrying the episode id.
     */
    private var shownoteIntent: PendingIntent = generateActionPendingIntent(NotificationAction.SHOWNOTE)
    private var commentIntent: PendingIntent = generateActionPendingIntent(NotificationAction.COMMENT)

    private var shownoteActionIntent: PendingIntent =
        generateActionPendingIntent(NotificationAction.SHOWNOTE)
    private var commentActionIntent: PendingIntent =
        generateActionPendingIntent(NotificationAction.COMMENT)

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * One-way flag set by dismiss and never cleared here. Once it is set, refresh and
     * postNotification do nothing.
     */
    private var released = false

    init {
        // Both builders post to this channel id, so the channel must exist before the first post.
        notificationManager.createChannel(context, "0aMedia")
    }

    private fun configureBuilder(builder: NotificationCompat.Builder, teenMode: Boolean) = builder.apply {
        setPriority(NotificationCompat.PRIORITY_MAX)

        // layout color, used as a background for small icon.
        setColor(context.getCompatColor(R.color.bright_cyan))

        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // a zero-length pattern, so the notification does not vibrate.
        setVibrate(longArrayOf(0))

        setShowWhen(false)
        setSmallIcon(R.drawable.ic_system_notification_app_icon)
        setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)

        // category for lock screen.
        setCategory(NotificationCompat.CATEGORY_TRANSPORT)

        // swiping the notification away stops the service.
        setDeleteIntent(generateActionPendingIntent(NotificationAction.DISMISS))

        setOngoing(true)

        // Tapping the body sends action 4, which PlayerNotificationHandler routes to openPlayer.
        if (!teenMode) {
            // click action on the notification body, not set in teen mode.
            setContentIntent(generateActionPendingIntent(4))
        }
    }

    /**
     * Releases the cover loading task and the cached cover bitmap.
     */
    private fun releaseResources() {
        // Disposing the pending load keeps a stale cover from being posted after the episode has
        // changed.
        coverDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            coverDisposable = null
        }
        // Recycling frees the pixel memory, and the null assignment makes the next refresh start a
        // fresh load.
        coverBitmap?.also {
            if (!it.isRecycled) {
                it.recycle()
            }
            coverBitmap = null
        }
    }

    /**
     * The action doubles as the request code, so each action gets its own PendingIntent. With
     * FLAG_UPDATE_CURRENT, a later call with the same action replaces the stored extras, such as
     * the id, instead of creating a second one.
     */
    private fun generateActionPendingIntent(action: Int, id: String? = null) =
        Intent(context, PlayerNotificationService::class.java).let {
            it.putExtra("action", action)
            if (id != null) {
                it.putExtra("id", id)
            }
            PendingIntent.getService(
                context, action, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    /**
     * Custom-layout path: the compact view always binds the title, cover and play/close buttons.
     * The expanded view with shownote, seek and comment controls is added only outside teen mode.
     */
    private fun buildNotification(bitmap: Bitmap?): Notification {
        val remoteCompact = RemoteViews(
            context.packageName,
            R.layout.layout_notification_player
        ).also { bindCommonViews(it, bitmap) }

        val teenMode = TeenModeManager.isTeenModeEnabled()

        val builder = NotificationCompat.Builder(context, "0aMedia")
            .setCustomContentView(remoteCompact)
        if (!teenMode) {
            builder.setCustomBigContentView(
                RemoteViews(
                    context.packageName,
                    R.layout.layout_notification_player_big
                ).also { bindBigViews(it, bitmap) }
            )
        }
        configureBuilder(builder, teenMode)

        return builder.build()
    }

    private fun buildMediaStyleNotification(bitmap: Bitmap?): Notification {
        val teenMode = TeenModeManager.isTeenModeEnabled()

        // Compact indices count actions in addAction order: 0 shownote, 1 rewind, 2 play/pause, 3
        // forward, 4 comment. Reordering the addAction calls changes what the compact view shows.
        val style = MediaStyle()
            .setMediaSession(MediaSessionHandler.currentSessionToken())
            // shows play/pause, forward and comment in compact view.
            .setShowActionsInCompactView(2, 3, 4)

        val builder = NotificationCompat.Builder(context, "0aMedia")
            .setStyle(style)
            .setContentTitle(title)
            .setContentText(podcastTitle)
            .setLargeIcon(bitmap)
        configureBuilder(builder, teenMode)
            .addAction(
                R.drawable.ic_system_notification_shownote,
                ResourceUtils.getString(R.string.shownote_page),
                shownoteActionIntent
            )
            .addAction(
                R.drawable.ic_system_notification_rewind,
                ResourceUtils.getString(R.string.playback_rewind),
                generateActionPendingIntent(NotificationAction.REWIND)
            )
            .addAction(
                if (playing) {
                    R.drawable.ic_system_notification_pause
                } else {
                    R.drawable.ic_system_notification_play
                },
                ResourceUtils.getString(
                    if (playing) {
                        R.string.playback_pause
                    } else {
                        R.string.playback_play
                    }
                ),
                generateActionPendingIntent(NotificationAction.PLAY_PAUSE)
            )
            .addAction(
                R.drawable.ic_system_notification_forward,
                ResourceUtils.getString(R.string.playback_forward),
                generateActionPendingIntent(NotificationAction.FORWARD)
            )
            .addAction(
                R.drawable.ic_system_notification_comment,
                ResourceUtils.getString(R.string.comment),
                commentActionIntent
            )
            .setOnlyAlertOnce(false)
        return builder.build()
    }

    /**
     * Called by refresh and by the cover callback. Once released it returns early, so a load that
     * finishes after dismiss cannot bring the notification back.
     */
    private fun postNotification(bitmap: Bitmap?) {
        if (released) {
            return
        }
        // The MediaStyle form needs both Android R or later and the stored preference; otherwise
        // the custom layout is used. For example, a device below R ignores the preference.
        val notification = if (VersionUtils.isAtLeastR &&
            PersistenceHolder.instance.read("use_system_notification_style", false)
        ) {
            buildMediaStyleNotification(bitmap)
        } else {
            buildNotification(bitmap)
        }

        // check service context, if not do nothing.
        val service = context as? Service ?: return
        // Posting with the same id on every call replaces the previous notification instead of
        // adding another.
        ServiceUtils.startForegroundCompat(service, NOTIFICATION_ID, notification)
    }

    /**
     * Binds the parts both layouts share. The play/pause icon and content description follow
     * playing, and the close button sends CLOSE.
     */
    private fun bindCommonViews(remoteView: RemoteViews, bitmap: Bitmap?) {
        remoteView.setTextViewText(R.id.tvTitle, title)
        remoteView.setTextViewText(R.id.tvPodcastTitle, podcastTitle)
        remoteView.setImageViewBitmap(R.id.ivPic, bitmap)
        remoteView.setImageViewResource(
            R.id.ivPlayPause,
            if (playing) {
                R.drawable.ic_system_lockscreen_pause
            } else {
                R.drawable.ic_system_lockscreen_play
            }
        )
        with(EpisodeDescriptionHelper) { remoteView.setPlayPauseDescription(
            R.id.ivPlayPause,
            playing
        ) }
        remoteView.setOnClickPendingIntent(
            R.id.ivPlayPause,
            generateActionPendingIntent(NotificationAction.PLAY_PAUSE)
        )
        remoteView.setOnClickPendingIntent(
            R.id.ivClose,
            generateActionPendingIntent(NotificationAction.CLOSE)
        )
    }

    private fun bindBigViews(remoteView: RemoteViews, bitmap: Bitmap?) {
        bindCommonViews(remoteView, bitmap)

        // A count of zero or less shows the full comment icon and no text. A count of 7 shows the
        // other icon with the formatted count padded to three characters, "7  ".
        val hasComment = commentCount > 0
        remoteView.setImageViewResource(
            R.id.ivComment,
            if (hasComment) {
                R.drawable.ic_system_lockscreen_comment
            } else {
                R.drawable.ic_system_lockscreen_comment_full
            }
        )
        remoteView.setTextViewText(
            R.id.tvCommentCount,
            if (hasComment) {
                commentCount.formatCapped().padEnd(3)
            } else {
                ""
            }
        )

        // shownoteIntent and commentIntent are read at build time, so updateIntents must run
        // before the build for them to carry the current episode id.
        remoteView.setOnClickPendingIntent(R.id.ivShownote, shownoteIntent)

        remoteView.setOnClickPendingIntent(
            R.id.ivRewind,
            generateActionPendingIntent(NotificationAction.REWIND)
        )

        remoteView.setOnClickPendingIntent(
            R.id.ivForward,
            generateActionPendingIntent(NotificationAction.FORWARD)
        )

        remoteView.setOnClickPendingIntent(R.id.layComment, commentIntent)
    }

    /**
     * Scales by factor 1.0, posts the result and caches it for later refreshes. If scale returns
     * null, nothing is posted or cached, so the next refresh loads the cover again.
     */
    private fun scaleAndPostBitmap(bitmap: Bitmap) {
        bitmap.scale(1.0f)?.also {
            postNotification(it)
            coverBitmap = it
        }
    }

    fun getEpisodeId() = episodeId

    fun setCommentCount(count: Int) {
        commentCount = count
    }

    fun setEpisodeId(id: String?) {
        // Setting the same id does nothing and keeps the cached cover. A different id, including
        // null, drops the cover and any pending load.
        if (episodeId != id) {
            episodeId = id
            releaseResources()
        }
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun setPodcastTitle(t: String) {
        podcastTitle = t
    }

    fun setTitle(t: String) {
        title = t
    }

    fun dismiss() {
        releaseResources()
        released = true
        (context as? Service)?.also {
            it.stopForeground(false)
        }
        notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * With a cached cover, posts straight away with it. Otherwise it posts without a cover at
     * once, drops any earlier load, and requests a cover sized 75dp with 3dp rounded corners for
     * the current episode; on success that cover is posted and cached. With no episode id, only
     * the coverless post happens.
     */
    fun refresh() {
        if (released) {
            return
        }

        coverBitmap?.also {
            postNotification(it)
        } ?: run {
            postNotification(null)
            releaseResources()
            getEpisodeId()?.also { id ->
                coverDisposable = id
                    .url2BitmapSingle {
                        size = context.dp2Px(75)
                        transformations.add(
                            RoundedCornersTransformation(context.dp2Px(3).toFloat())
                        )
                    }
                    .doOnSuccess { bitmap ->
                        scaleAndPostBitmap(bitmap)
                    }
                    .subscribe()
            }
        }
    }

    /**
     * Rebuilds the four click targets for episode eid. The big layout's shownote and comment areas
     * now open ShownoteActivity and EpisodeCommentActivity directly, while the MediaStyle actions
     * still go through the service with the id attached.
     */
    fun updateIntents(context: Context, eid: String?) {
        shownoteIntent = Intent(context, ShownoteActivity::class.java)
            .also { it.putExtra("id", eid) }
            .let {
                PendingIntent.getActivity(
                    context,
                    NotificationAction.SHOWNOTE,
                    it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        commentIntent = Intent(context, EpisodeCommentActivity::class.java)
            .also { it.putExtra("id", eid) }
            .let {
                PendingIntent.getActivity(
                    context,
                    NotificationAction.COMMENT,
                    it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        shownoteActionIntent =
            generateActionPendingIntent(NotificationAction.SHOWNOTE, eid)
        commentActionIntent =
            generateActionPendingIntent(NotificationAction.COMMENT, eid)
    }
}
