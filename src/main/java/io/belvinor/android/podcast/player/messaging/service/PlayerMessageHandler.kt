/*
 * Turns incoming numeric message codes into commands on a PlayerManager and sends player state
 * back to the client's Messenger. Each message replaces the stored reply target with its replyTo.
 * Code 5 asks for a one-off snapshot, answered with what 1001. A listener registered in init
 * pushes every later change as what 1002. Both replies pass through sendReply, so nothing is sent
 * until a message with a replyTo arrives or after clearReplyMessenger.
 */
package io.belvinor.android.podcast.player.messaging.service

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerInfoSource
import io.belvinor.android.podcast.player.contract.PlayerManager
import io.belvinor.android.podcast.player.messaging.callback.MessageHandler
import io.belvinor.android.podcast.utils.format.sendMessage

class PlayerMessageHandler(private val player: PlayerManager) : MessageHandler {

  /**
   * Holds the replyTo of the latest message. A message with no replyTo sets this to null and
   * silences replies.
   */
  private var replyMessenger: Messenger? = null
  private var playParamId: String? = null
  /**
   * The cast throws ClassCastException at construction if the PlayerManager does not also
   * implement PlayerInfoSource.
   */
  private val playerInfoSource: PlayerInfoSource = player as PlayerInfoSource

  /**
   * Registered once per instance. Pushes that happen before any replyTo is known are dropped by
   * sendReply.
   */
  init {
    // Push every player info change to the client (what = 1002)
    playerInfoSource.addPlayerInfoListener { playerInfo ->
      val reply = Message.obtain(null, 1002)
      reply.data = Bundle().apply {
        putParcelable("playerInfo", playerInfo)
      }
      sendReply(reply)
    }
  }

  fun clearReplyMessenger() {
    replyMessenger = null
  }

  override fun handleMessage(message: Message) {
    // Stored before the code check, so even unknown codes update the reply target.
    replyMessenger = message.replyTo
    when (message.what) {
      1 -> {
        // Commands that need arguments return early when the message has no Bundle.
        val bundle = message.data ?: return
        // Sets the class loader before getParcelable so the PlayParam class can be found while
        // unparcelling.
        bundle.classLoader = PlayParam::class.java.classLoader
        val playParam = bundle.getParcelable<PlayParam>("playParam") ?: return
        player.play(playParam)
        // The url is recorded only after play has been called, and only when a PlayParam was
        // present.
        playParamId = playParam.url
      }
      2 -> {
        player.release()
      }
      3 -> {
        val bundle = message.data ?: return
        // getBoolean returns false when the key is missing, so a bare Bundle pauses playback.
        val playWhenReady = bundle.getBoolean("playWhenReady")
        player.player.setPlayWhenReady(playWhenReady)
      }
      4 -> {
        val bundle = message.data ?: return
        val seekTo = bundle.getLong("seekMillis")
        // If "seekMillis" is absent, getLong returns 0 and the seek goes to the start. Code 10
        // below does the same seek.
        player.player.seekTo(seekTo)
      }
      5 -> {
        // Answer a player info request (what = 1001)
        val reply = Message.obtain(null, 1001)
        reply.data = Bundle().apply {
          putParcelable("playerInfo", playerInfoSource.playerInfo)
        }
        sendReply(reply)
      }
      6 -> {
        val bundle = message.data ?: return
        val speed = bundle.getFloat("speed")
        player.player.speed = speed
      }
      7 -> {
        val bundle = message.data ?: return
        // The value under "secondsForSleep" is passed to setSleepTimer unchanged.
        val ms = bundle.getLong("secondsForSleep")
        player.player.setSleepTimer(ms)
      }
      8 -> {
        val bundle = message.data ?: return
        val isOn = bundle.getBoolean("trimSilence")
        player.player.setTrimSilence(isOn)
      }
      9 -> {
        val bundle = message.data ?: return
        val isOn = bundle.getBoolean("voiceBoost")
        player.player.setVoiceBoost(isOn)
      }
      10 -> {
        val bundle = message.data ?: return
        val current = bundle.getLong("seekMillis")
        player.player.seekTo(current)
      }
      11 -> {
        player.stop()
      }
    }
  }

  private fun sendReply(message: Message) {
    // Replies are dropped without error when no reply Messenger is known.
    val replyMsger = replyMessenger ?: return
    replyMsger.sendMessage(message)
  }
}
