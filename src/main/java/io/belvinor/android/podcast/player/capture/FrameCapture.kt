/*
 * Plays a URI into this TextureView with a throwaway ExoPlayer and hands endCallback the view's
 * bitmap, the last frame shown, once playback reaches STATE_ENDED. The player is built, given the
 * view and source, prepared, and only set playing once the view is attached. It is released from
 * one of two places: the rx detach subscription, or the second listener on STATE_ENDED, which
 * disposes that subscription first so a later detach does not release it again.
 */
package io.belvinor.android.podcast.player.capture

import android.graphics.Bitmap
import android.net.Uri
import android.view.TextureView
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.jakewharton.rxbinding3.view.detaches
import io.belvinor.android.podcast.utils.format.UserAgentUtils

/**
 * endCallback gets this view's bitmap once the listener sees STATE_ENDED; TextureView.bitmap is null
 * while the view's surface is unavailable.
 */
fun TextureView.captureFrame(
    uri: Uri,
    endCallback: (Bitmap?) -> Unit
) {
    // The player lives only in this local; the listeners and the detach subscription are what keep
    // reach of it.
    val player = ExoPlayer.Builder(context)
        .build()
        .apply {
            // This listener uses the older two-argument state callback and reads the bitmap at
            // that moment, from whatever frame the view last rendered.
            addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) endCallback(this@captureFrame.bitmap)
                }
            })
            // Rendering into this same view is what makes its bitmap hold video frames.
            setVideoTextureView(this@captureFrame)
            // DefaultDataSourceFactory picks a data source by URI scheme; HTTP(S) requests go
            // through the DefaultHttpDataSource, which sends the app's user agent.
            setMediaSource(
                ProgressiveMediaSource.Factory(
                    DefaultDataSourceFactory(
                        this@captureFrame.context,
                        null,
                        DefaultHttpDataSource.Factory().setUserAgent(UserAgentUtils.userAgent)
                    )
                ).createMediaSource(MediaItem.fromUri(uri))
            )
            prepare()
            // Playback starts only once the view is attached; the listener removes itself first so a
            // later re-attach never repeats it.
            if (ViewCompat.isAttachedToWindow(this@captureFrame)) {
                playWhenReady = true
            } else {
                this@captureFrame.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        this@captureFrame.removeOnAttachStateChangeListener(this)
                        playWhenReady = true
                    }

                    // Left empty because detach is handled by the rx subscription below.
                    override fun onViewDetachedFromWindow(view: View) {
                    }
                })
            }
        }
    // releasePlayer is reached from the detach callback registered on this view, or once
    // playback ends.
    val detachSubscription = detaches()
        .doOnNext { player.releasePlayer() }
        .subscribe()
    // On end, disposing the subscription before releasing keeps a later detach from calling
    // releasePlayer a second time.
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                detachSubscription.dispose()
                player.releasePlayer()
            }
        }
    })
}

/**
 * Clears playWhenReady, then releases; after this the player cannot be used again.
 */
private fun ExoPlayer.releasePlayer() {
    playWhenReady = false
    release()
}
