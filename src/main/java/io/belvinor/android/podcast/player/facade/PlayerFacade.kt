/*
 * PlayerManager that forwards `player`, `stop`, `play` and `release` unchanged to the manager
 * returned by ServiceBinder().connect, which runs once per instance during construction.
 */
package io.belvinor.android.podcast.player.facade

import android.content.Context
import io.belvinor.android.podcast.player.client.ServiceBinder
import io.belvinor.android.podcast.player.contract.PlayParam
import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.player.contract.PlayerManager

/**
 * Player 的 Facade，将调用委托给实际的播放器。
 */
internal class PlayerFacade(
    context: Context
) : PlayerManager {

    private var manager: PlayerManager = ServiceBinder().connect(context)

    override val player: PlayerControl
        get() = manager.player

    override fun stop() {
        manager.stop()
    }

    override fun play(playParam: PlayParam) {
        manager.play(playParam)
    }

    override fun release() {
        manager.release()
    }

}
