package shared.kit.core.channel

import android.content.Context

/**
 * Reads the install channel (market) that a release build writes into its package. This build
 * writes none, so no channel is found and callers fall back to their defaults.
 */
object ChannelReader {

    val instance: ChannelReader get() = this

    @JvmStatic
    fun getChannel(context: Context): String? = null

    fun readChannel(context: Context): String? = getChannel(context)
}
