/*
 * Receives messages from the remote player and, for the two accepted codes, unpacks a PlayerInfo
 * from the message bundle and applies it to the model.
 */
package io.belvinor.android.podcast.player.client

import android.os.Handler
import android.os.Message
import io.belvinor.android.podcast.player.client.model.PlayerModel
import io.belvinor.android.podcast.player.contract.PlayerInfo

class MessageHandler(private val model: PlayerModel) : Handler() {
    override fun handleMessage(msg: Message) {
        // only these two message types carry a player info bundle
        if (msg.what != 1001 &&
            msg.what != 1002) {
            return
        }

        return msg.data?.run {
            // getParcelable can only rebuild PlayerInfo once the bundle knows its class loader.
            classLoader = PlayerInfo::class.java.classLoader
            this.getParcelable<PlayerInfo>("playerInfo")?.let {
                model.updateFrom(it)
            }
        } ?: Unit
    }
}
