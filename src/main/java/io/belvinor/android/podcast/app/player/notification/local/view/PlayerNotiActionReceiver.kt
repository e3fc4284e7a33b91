/*
 * Turns notification button broadcasts into player commands. The integer "action" extra selects
 * one handler call. The favorite and unfavorite calls also pass the "id" extra.
 */
package io.belvinor.android.podcast.app.player.notification.local.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.app.playback.notification.local.contract.PlayerNotiActionHandler
import io.belvinor.android.podcast.app.playback.notification.local.impl.PlayerNotiActionHandlerImpl

class PlayerNotiActionReceiver : BroadcastReceiver() {

    private val actionHandler: PlayerNotiActionHandler = PlayerNotiActionHandlerImpl()

    override fun onReceive(context: Context?, intent: Intent?) {

        // openPlayer and the favorite calls need a context, so without one the broadcast is
        // dropped.
        if (context == null) return

        // A missing extra reads as -1 and is filtered out. Codes outside 1 to 7 match no branch
        // and do nothing.
        intent
            ?.getIntExtra("action", -1)
            ?.takeIf { it != -1 }
            ?.also {
                when (it) {
                    1 -> {
                        actionHandler.togglePlay()
                    }
                    2 -> {
                        // A negative offset moves backward. Backward steps are half the size of
                        // forward ones.
                        actionHandler.seekBy(-15000L)
                    }
                    3 -> {
                        actionHandler.seekBy(30000L)
                    }
                    4 -> {
                        actionHandler.openPlayer(context)
                    }
                    5 -> {
                        actionHandler.closePlayer()
                    }
                    6 -> {
                        // id is null when the extra is absent; it is passed through unchecked.
                        actionHandler.favorite(context, intent.getStringExtra("id"))
                    }
                    7 -> {
                        actionHandler.unfavorite(context, intent.getStringExtra("id"))
                    }
                }
            }
    }
}
