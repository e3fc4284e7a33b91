/*
 * Wraps an ExoPlayer for podcast audio and reports what it does through infoUpdater. The player is
 * built with a large buffer and a tee processor that can measure loudness. Its state, speed,
 * position, errors and loudness are pushed into PlayerInfo, and the class adds clamped seeking,
 * speed and silence trimming, plus a sleep timer that fades the volume out. Each play() call sets
 * a new media source and clears playParamValid, and the player listener sets it again on the next
 * STATE_READY. A ProgressPoller pushes positions only while playWhenReady is true.
 */
package io.belvinor.android.podcast.player.exoplayer

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import app.connectivity.isConnected
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerInfo
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.player.remote.internal.audio.AudioLoudMeasureBufferSink
import io.belvinor.android.podcast.player.remote.internal.audio.LoudnessEnhancerController

internal class ExoAudioPlayer(
    private val context: Context,
    private val errorCallback: (PlaybackException) -> Unit,
    private val infoUpdater: ((PlayerInfo) -> Unit) -> Unit
) {
  /**
   * The lambda is only read when the poller ticks, so it can refer to player even though player is
   * declared further down.
   */
  private val positionTicker = ProgressPoller { playerInfo }
  private val audioEffects = LoudnessEnhancerController()

  val sleepTime: Long
    get() = sleepTimer.remaining

  val playbackState: Int
    get() = player.playbackState

  /**
   * hostId stays null from a play() call until the player first reaches STATE_READY, so callers
   * never see the new host paired with the old media's position.
   */
  val playerInfo: PlayerPosition
    get() = PlayerPosition(
        player.currentPosition,
        player.bufferedPosition,
        player.duration,
        if (playParam == null || !playParamValid) null else playParam?.hostId
    )

  val isPlaying: Boolean
    get() = player.playWhenReady

  private val player: ExoPlayer = ExoPlayer.Builder(
      context,
      AudioRenderersFactory(context) {
        // The tee passes audio through unchanged and copies it to the sink. The sink only measures
        // while the current playParam has enableLoudMeasure set, and each result is written to
        // PlayerInfo.loudness.
        arrayOf<AudioProcessor>(TeeAudioProcessor(
            AudioLoudMeasureBufferSink(
                { playParam?.enableLoudMeasure == true }
            ) { loudness ->
              infoUpdater {
                it.loudness = loudness
              }
            }
        ))
      }
  ).setLoadControl(
      DefaultLoadControl.Builder()
          .setBufferDurationsMs(300000, 600000, 2500, 5000)
          .build()
  ).build()

  private val playRecorder = PlayerMonitor(player)
  private var playParam: PlayParam? = null

  init {
    audioEffects.setAudioSessionId(player.audioSessionId)

    // listener keeps every callback at its default
    player.addAnalyticsListener(object : AnalyticsListener {})
    configurePlayer(player)
    addPlayerListener(player)

    positionTicker.addListener { position ->
      infoUpdater {
        it.position = position
      }
    }
  }

  private fun addPlayerListener(player: ExoPlayer) {
    player.addListener(object : Player.Listener {
      override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        infoUpdater {
          it.playWhenReady = playWhenReady
        }
        infoUpdater {
          it.playerState = playbackState
        }
        // Position polling runs only while playback is requested; a pause or stop halts the ticks.
        if (playWhenReady) {
          positionTicker.start()
        } else {
          positionTicker.stop()
        }
        // The first READY after play() marks the parameters valid and pushes a position at once,
        // so hostId shows up without waiting for a poll tick.
        if (playbackState == Player.STATE_READY && !playParamValid) {
          playParamValid = true
          infoUpdater {
            it.position = playerInfo
          }
        }
      }

      override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        infoUpdater {
          it.speed = playbackParameters.speed
        }
      }

      override fun onPlayerError(error: PlaybackException) {
        errorCallback(error)
        // The diagnostic text records the error code, the current audio format, the cause and
        // whether the network was connected. It goes both to PlayerInfo and to the PlayerMonitor.
        val errorMsg = "Player Error(${System.currentTimeMillis()}) \n" +
            "type ${error.errorCode} format ${player.audioFormat} \n" +
            "class ${ExoPlaybackException::class.java.canonicalName} \n" +
            "message: ${error.message} \n" +
            "cause class ${error.cause?.javaClass?.canonicalName} \n" +
            "cause message: ${error.cause?.message}\n" +
            "network available:${context.isConnected()}"
        infoUpdater {
          it.errorMsg = errorMsg
        }
        playRecorder.onPlayerError(error, errorMsg)
      }

      override fun onPositionDiscontinuity(
          oldPosition: Player.PositionInfo,
          newPosition: Player.PositionInfo,
          reason: Int
      ) {
        // Seeks and item transitions push the new position immediately instead of waiting for the
        // next tick.
        infoUpdater {
          it.position = playerInfo
        }
      }
    })
  }

  private var playParamValid = false

  private fun configurePlayer(player: ExoPlayer) = player.run {
    setAudioAttributes(AudioAttributes.DEFAULT, false)
    setHandleAudioBecomingNoisy(true)
  }

  fun setAudioEffectsEnabled(enable: Boolean) {
    audioEffects.setEnabled(enable)
  }

  fun play(param: PlayParam) {
    playRecorder.beforePrepare(param.hostId, param.url, param)
    player.setMediaSource(
        MediaSourceProvider.createMediaSource(
            context, param.url, param.cacheId
        )
    )
    player.prepare()
    // Start positions of 1000 ms or less play from the beginning; 800 starts at 0, while 5000
    // seeks to 5000.
    if (param.initialPosMillis > 1000) {
      player.seekTo(param.initialPosMillis)
    }
    player.playWhenReady = param.playWhenReady

    infoUpdater { it.playParam = param }

    playParamValid = false
    this.playParam = param
  }

  fun pause() {
    player.release()
  }

  fun seekBy(position: Long) {
    val duration = player.duration
    if (duration > 0) {
      // For example, current 10000, step -15000 and duration 60000 give 0. An unknown or zero
      // duration makes the call a no-op.
      val newPosition = (player.currentPosition + position)
          .coerceIn(0, duration)
      player.seekTo(newPosition)
    }
  }

  fun seekTo(position: Long) {
    val duration = player.duration
    if (duration > 0) {
      player.seekTo(position.coerceIn(0, duration))
    }
  }

  fun setPlayWhenReady(playWhenReady: Boolean) {
    player.playWhenReady = playWhenReady
  }

  private val sleepTimer = object : CountdownTimer() {
    override fun onFinish() {
      if (isPlaying) {
        setPlayWhenReady(false)
      }
      // The volume is restored after a fade so the next playback is not left muted.
      player.volume = baseVolume
    }

    override fun onTick(millisUntilFinished: Long) {
      infoUpdater { info ->
        info.secForSleep = millisUntilFinished

        // The fade window is the last 20 ms, or the whole timer if it is shorter.
        val tickVolumeMillis = minOf(20L, duration)

        if (millisUntilFinished in 0..tickVolumeMillis) {
          // The volume is saved only when a tick lands exactly on the window's start. With 10 of
          // 20 ms left, getInterpolation(0.5) sets the volume to 0.5.
          if (millisUntilFinished == tickVolumeMillis) baseVolume = player.volume
          player.setVolume(
              interpolator.getInterpolation(
                  millisUntilFinished / tickVolumeMillis.toFloat()
              )
          )
        }
      }
    }
  }

  fun setSleepTimer(microSeconds: Long) {
    // This undoes any fade still in progress before the timer restarts.
    player.volume = baseVolume
    sleepTimer.start(microSeconds)
  }

  private val interpolator = AccelerateDecelerateInterpolator()
  /**
   * This holds the volume that fades start from and return to. It is first read from the player at
   * construction.
   */
  private var baseVolume = player.volume

  var speed: Float = 1F
    set(value) {
      field = value
      player.setPlaybackSpeed(value)
      infoUpdater {
        it.speed = value
      }
    }

  private var trimSilence: Boolean = false
  fun setTrimSilence(enable: Boolean) {
    trimSilence = enable
    player.skipSilenceEnabled = enable
    infoUpdater {
      it.trimSilence = enable
    }
  }

  companion object
}
