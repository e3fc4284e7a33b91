/*
 * Proxies player control to a remote player service over Android Messenger IPC while keeping a
 * local mirror of its state. Each command becomes a Message with an optional Bundle and a replyTo
 * messenger, so the service's replies reach a MessageHandler that updates the local
 * PlayerModelImpl, and getters and listeners read that local model. Until onConnectionChanged
 * supplies a service Messenger, queueable commands are stored as closures and flushed in call
 * order on connect. After a disconnect, the next connect replays the mirrored playback parameters,
 * position and settings.
 */
package io.belvinor.android.podcast.player.service.messenger.client

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.player.contract.PlayerLoudness
import io.belvinor.android.podcast.player.contract.PlayerPosition
import io.belvinor.android.podcast.player.contract.PlayerStatus
import io.belvinor.android.podcast.player.client.MessageHandler
import io.belvinor.android.podcast.player.client.impl.PlayerModelImpl
import io.belvinor.android.podcast.player.client.model.PlayerModel
import io.belvinor.android.podcast.player.client.model.RemotePlayerModel
import io.belvinor.android.podcast.utils.format.sendMessage

class RemotePlayer : RemotePlayerModel {

    private val localPlayer: PlayerModel = PlayerModelImpl()

    /**
     * The service's replies go through this handler into localPlayer, so that model is where reply
     * state lands.
     */
    private val receiver = Messenger(MessageHandler(localPlayer))

    // `what` is the command code understood by the player service
    private fun sendCommand(
        what: Int,
        queue: Boolean,
        writer: (Bundle.() -> Unit)? = null
    ) {
        // The Message is built inside the lambda, so a queued command only calls Message.obtain
        // when it is flushed; with a null writer no data Bundle is attached.
        sendOrQueue(queue) {
            Message.obtain(null, what).apply {
                writer?.let {
                    val bundle = Bundle()
                    it(bundle)
                    data = bundle
                }
                replyTo = receiver
            }
        }
    }

    private var serviceMessenger: Messenger? = null

    /**
     * When there is no connection and queue is false, the command is dropped without any signal to
     * the caller.
     */
    private fun sendOrQueue(queue: Boolean, message: () -> Message) {
        val m = serviceMessenger
        if (m != null) {
            m.sendMessage(message())
        } else if (queue) {
            pendingCommands.add { it.sendMessage(message()) }
        }
    }

    /**
     * Pending closures keep their call order, so commands issued while disconnected reach the
     * service in that same order.
     */
    private val pendingCommands = mutableListOf<(Messenger) -> Unit>()
    private var pendingRestore = false

    fun onConnectionChanged(messenger: Messenger?) {
        this.serviceMessenger = messenger
        if (messenger != null) {
            // serviceMessenger is already set, so a flushed block that issues another command
            // sends it directly instead of adding to the list being cleared; the snapshot keeps
            // iteration off the live list.
            pendingCommands.toList().let {
                pendingCommands.clear()
                it.forEach { block ->
                    block(messenger)
                }
            }

            // Sent without queueing on every connect, after the flushed commands.
            sendCommand(5, false)
        }
        // A first connect with no earlier null skips the replay below.
        if (messenger == null) {
            pendingRestore = true
        } else {
            if (pendingRestore) {
                pendingRestore = false

                // Replay the last known local state to the reconnected service
                localPlayer.apply {
                    // Values are snapshotted before any replayed command is sent; for example, a
                    // mirrored position of 90000 ms becomes initialPosMillis 90000, so playback
                    // resumes there.
                    val playParam = playParam
                    val curPos = position.curPosMillis
                    val playWhenReady = isPlayWhenReady
                    val secForSleep = secForSleep
                    val speed = speed
                    val trimSilence = isTrimSilence
                    val voiceBoost = isVoiceBoost

                    // With no playParam or url, nothing is replayed, including the sleep timer,
                    // speed, trim silence and voice boost.
                    playParam
                        ?.url
                        ?.let {
                            // These calls queue, but since the messenger is now set they send at
                            // once: play first, then the settings.
                            this@RemotePlayer.play(
                                PlayParam(
                                    url = it,
                                    hostId = playParam.hostId,
                                    cacheId = playParam.cacheId,
                                    initialPosMillis = curPos,
                                    playWhenReady = playWhenReady,
                                    enableLoudMeasure = playParam.enableLoudMeasure
                                )
                            )
                            this@RemotePlayer.setSleepTimer(secForSleep)
                            this@RemotePlayer.speed = speed
                            this@RemotePlayer.setTrimSilence(trimSilence)
                            this@RemotePlayer.setVoiceBoost(voiceBoost)
                        }
                }
            }
        }
    }

    override val player: PlayerControl get() = this

    override fun isPlaying() = localPlayer.isPlayWhenReady

    override fun addPositionListener(listener: (Long) -> Unit) = localPlayer.addPositionListener(listener)

    override fun addProgressListener(listener: (Long, Long) -> Unit) = localPlayer.addProgressListener(listener)

    /**
     * The setter does not touch localPlayer, so reading speed right after setting it returns the
     * old value until the service reports back.
     */
    override var speed: Float
        get() = localPlayer.speed
        set(speed) {
            sendCommand(6, true) { putFloat("speed", speed) }
        }

    override fun addStatusListener(listener: (PlayerStatus) -> Unit) = localPlayer.addStateListener(listener)

    override fun addLoudnessListener(listener: (PlayerLoudness) -> Unit) = localPlayer.addLoudnessListener(listener)

    override val position: PlayerPosition get() = localPlayer.position

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // Unlike the other setters, the local model is updated before the command is sent, so
        // isPlaying reflects the change at once.
        localPlayer.isPlayWhenReady = playWhenReady

        sendCommand(3, true) {
            putBoolean("playWhenReady", playWhenReady)
        }
    }

    override fun seekTo(position: Long) {
        sendCommand(10, true) { putLong("seekMillis", position) }
    }

    override fun addErrorListener(listener: (String) -> Unit) = localPlayer.addErrorListener(listener)

    override fun addPlayWhenReadyListener(listener: (Boolean) -> Unit) = localPlayer.addPlayingListener(listener)

    override val bufferedPosition: Long get() = localPlayer.secForSleep

    override fun stop() {
        sendCommand(11, true)
    }

    override fun setTrimSilence(trimSilence: Boolean) {
        sendCommand(8, true) { putBoolean("trimSilence", trimSilence) }
    }

    override fun play(playParam: PlayParam) {
        sendCommand(1, true) { putParcelable("playParam", playParam) }
    }

    override val playerStatus: PlayerStatus get() = localPlayer.playerState

    override fun release() {
        sendCommand(2, true)
    }

    /**
     * Uses the same "seekMillis" key as seekTo but a different command code.
     */
    override fun setInitialPosition(position: Long) {
        sendCommand(4, true) { putLong("seekMillis", position) }
    }

    override fun setSleepTimer(seconds: Long) {
        sendCommand(7, true) { putLong("secondsForSleep", seconds) }
    }

    override fun setVoiceBoost(voiceBoost: Boolean) {
        sendCommand(9, true) { putBoolean("voiceBoost", voiceBoost) }
    }
}
