package io.belvinor.android.podcast.player.facade

import android.app.Application
import io.belvinor.android.podcast.player.contract.PlayerManager

/**
 * Lazily creates one PlayerFacade on the first getPlayer call and returns that same one
 * afterwards. init must come first; otherwise reading the lateinit `app` throws
 * UninitializedPropertyAccessException.
 */
internal object PlayerHolder {

    private lateinit var app: Application

    private var cachedPlayer: PlayerManager? = null

    fun init(app: Application) {
        this.app = app
    }

    fun getPlayer(): PlayerManager {
        return cachedPlayer ?: PlayerFacade(
            app
        ).also {
            cachedPlayer = it
        }
    }

}
