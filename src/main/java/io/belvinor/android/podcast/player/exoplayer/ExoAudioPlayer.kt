package io.belvinor.android.podcast.player.exoplayer

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import app.connectivity.isConnected
import f.d.a.a.f2
import f.d.a.a.r1
import f.d.a.a.s1
import f.d.a.a.t0
import f.d.a.a.w0
import f.d.a.a.k2.g1
import f.d.a.a.l2.m0
import f.d.a.a.l2.p
import f.d.a.a.l2.t
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerInfo
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.player.remote.internal.audio.AudioLoudMeasureBufferSink
import io.belvinor.android.podcast.player.remote.internal.audio.LoudnessEnhancerController

internal class ExoAudioPlayer(
    private val context: Context,
    private val errorCallback: (w0) -> Unit,
    private val infoUpdater: ((PlayerInfo) -> Unit) -> Unit
) {
  private val positionTicker = ProgressPoller { playerInfo }
  private val audioEffects = LoudnessEnhancerController()

  val sleepTime: Long
    get() = sleepTimer.remaining

  val playbackState: Int
    get() = player.v0()

  val playerInfo: PlayerPosition
    get() = PlayerPosition(
        player.q(),
        player.r0(),
        player.s0(),
        if (playParam == null || !playParamValid) null else playParam?.hostId
    )

  val isPlaying: Boolean
    get() = player.t0()

  private val player: f2 = f2.b_2(
      context,
      AudioRenderersFactory(context) {
        arrayOf<t>(m0(
            AudioLoudMeasureBufferSink(
                { playParam?.enableLoudMeasure == true }
            ) { loudness ->
              infoUpdater {
                it.loudness = loudness
              }
            }
        ))
      }
  ).y(
      t0.a()
          .b(300000, 600000, 2500, 5000)
          .a()
  ).x()

  private val playRecorder = PlayerMonitor(player)
  private var playParam: PlayParam? = null

  init {
    audioEffects.setAudioSessionId(player.q0())

    // listener keeps every callback at its default
    player.d0(object : g1 {})
    configurePlayer(player)
    addPlayerListener(player)

    positionTicker.addListener { position ->
      infoUpdater {
        it.position = position
      }
    }
  }

  private fun addPlayerListener(player: f2) {
    player.h0(object : s1.e_2 {
      override fun H(playWhenReady: Boolean, playbackState: Int) {
        infoUpdater {
          it.playWhenReady = playWhenReady
        }
        infoUpdater {
          it.playerState = playbackState
        }
        // Position polling runs only while playWhenReady is true, whatever the playback state.
        if (playWhenReady) {
          positionTicker.start()
        } else {
          positionTicker.stop()
        }
        // 3: ready
        if (playbackState == 3 && !playParamValid) {
          playParamValid = true
          infoUpdater {
            it.position = playerInfo
          }
        }
      }

      override fun d(playbackParameters: r1) {
        infoUpdater {
          it.speed = playbackParameters.c
        }
      }

      override fun n(error: w0) {
        errorCallback(error)
        val errorMsg = "Player Error(${System.currentTimeMillis()}) \n" +
            "type ${error.b} format ${player.p0()} \n" +
            "class ${w0::class.java.canonicalName} \n" +
            "message: ${error.message} \n" +
            "cause class ${error.cause?.javaClass?.canonicalName} \n" +
            "cause message: ${error.cause?.message}\n" +
            "network available:${context.isConnected()}"
        infoUpdater {
          it.errorMsg = errorMsg
        }
        playRecorder.onPlayerError(error, errorMsg)
      }

      override fun s() {
        infoUpdater {
          it.position = playerInfo
        }
      }
    })
  }

  /**
   * Stays false from each play() until the player first reports state 3, and while false
   * playerInfo carries no hostId.
   */
  private var playParamValid = false

  private fun configurePlayer(player: f2) = player.run {
    F0(p.a_4, false)
    G0(true)
  }

  fun setAudioEffectsEnabled(enable: Boolean) {
    audioEffects.setEnabled(enable)
  }

  fun play(param: PlayParam) {
    playRecorder.beforePrepare(param.hostId, param.url, param)
    player.H0(
        MediaSourceProvider.createMediaSource(
            context, param.url, param.cacheId
        )
    )
    player.A0()
    // Start positions of 1000 ms or less are dropped, so playback starts from the beginning.
    if (param.initialPosMillis > 1000) {
      player.w(param.initialPosMillis)
    }
    player.I0(param.playWhenReady)

    infoUpdater { it.playParam = param }

    // Reset here so position reports for the new item carry no hostId until it reaches state 3.
    playParamValid = false
    this.playParam = param
  }

  fun pause() {
    player.B0()
  }

  fun seekBy(position: Long) {
    val duration = player.s0()
    // Seeks are ignored while duration is not positive. The target is clamped, so 59000 + 5000
    // with duration 60000 lands at 60000.
    if (duration > 0) {
      val newPosition = (player.q() + position)
          .coerceIn(0, duration)
      player.w(newPosition)
    }
  }

  fun seekTo(position: Long) {
    val duration = player.s0()
    if (duration > 0) {
      player.w(position.coerceIn(0, duration))
    }
  }

  fun setPlayWhenReady(playWhenReady: Boolean) {
    player.I0(playWhenReady)
  }

  private val sleepTimer = object : CountdownTimer() {
    override fun onFinish() {
      if (isPlaying) {
        setPlayWhenReady(false)
      }
      // Puts back the volume saved before the fade, even when playback was already paused.
      player.N0(baseVolume)
    }

    override fun onTick(millisUntilFinished: Long) {
      infoUpdater { info ->
        info.secForSleep = millisUntilFinished

        val tickVolumeMillis = minOf(20L, duration)

        // Fades volume over the last tickVolumeMillis: with 20 and 10 ms left, the fraction is 0.5
        // and AccelerateDecelerateInterpolator gives 0.5.
        if (millisUntilFinished in 0..tickVolumeMillis) {
          // The volume is saved only on a tick landing exactly on tickVolumeMillis, so onFinish
          // can put it back.
          if (millisUntilFinished == tickVolumeMillis) baseVolume = player.w0()
          player.N0(
              interpolator.getInterpolation(
                  millisUntilFinished / tickVolumeMillis.toFloat()
              )
          )
        }
      }
    }
  }

  fun setSleepTimer(microSeconds: Long) {
    sleepTimer.start(microSeconds)
  }

  private val interpolator = AccelerateDecelerateInterpolator()
  /**
   * Read from player, so this must stay declared after player.
   */
  private var baseVolume = player.w0()

  var speed: Float = 1F
    set(value) {
      field = value
      player.x(value)
      infoUpdater {
        it.speed = value
      }
    }

  private var trimSilence: Boolean = false
  fun setTrimSilence(enable: Boolean) {
    trimSilence = enable
    player.J0(enable)
    infoUpdater {
      it.trimSilence = enable
    }
  }

  companion object
}
