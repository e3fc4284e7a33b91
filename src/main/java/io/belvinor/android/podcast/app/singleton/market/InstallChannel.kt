/*
 * Resolves the install market and caches it both in memory and in persistent storage, so later
 * lookups skip the channel reader. isGooglePlay compares the result with the googleplay key.
 */
package io.belvinor.android.podcast.app.singleton.market

import shared.kit.core.channel.ChannelReader
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object InstallChannel {

    private var cachedMarket: String? = null

    val isGooglePlay: Boolean
        get() = KEY_GOOGLE_PLAY == installMarket

    val installMarket: String
        get() {
            val cached = cachedMarket
            // An empty cached string counts as unset and triggers a fresh read.
            val channel = if (cached.isNullOrEmpty()) null else cached
            return channel ?: readInstallMarket().also { cachedMarket = it }
        }

    private fun readInstallMarket(): String {
        val persistence = PersistenceHolder.persistence
        val cached = persistence.get(KEY_INSTALL_MARKET, String::class.java)
        // A stored value wins; otherwise a null or empty channel falls back to debug, and whatever
        // is chosen, debug included, is persisted.
        return cached ?: (ChannelReader.instance.readChannel(AppHolder.app)
            ?.let {
                it.ifEmpty { null } ?: "debug"
            }
            ?: "debug").also {
            persistence.put(KEY_INSTALL_MARKET, it)
        }
    }

    private const val KEY_INSTALL_MARKET = "install_market"

    private const val KEY_GOOGLE_PLAY = "googleplay"
}
