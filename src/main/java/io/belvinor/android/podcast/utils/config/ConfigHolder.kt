package io.belvinor.android.podcast.utils.config

import io.belvinor.android.podcast.remote.model.Config

/**
 * Holds the latest app config (AppConfigApi.getAppConfig) and hands each new one to the listeners.
 */
object ConfigHolder {

    var config: Config? = null
        private set

    private val listeners = mutableListOf<(Config) -> Unit>()

    /**
     * A listener added after a config arrived gets that config at once.
     */
    fun addListener(listener: (Config) -> Unit) {
        listeners += listener
        config?.let(listener)
    }

    fun update(config: Config) {
        this.config = config
        listeners.toList().forEach { it(config) }
    }
}
