/*
 * Stores a channel count per PCM file path in private shared preferences; a path with no stored
 * count reads as two channels.
 */
package io.belvinor.recorder.channelconfig

import android.content.Context
import android.content.SharedPreferences

object ChannelConfigStore {
    private fun prefs(context: Context): SharedPreferences {
        val fullPrefName = "${context.packageName}.recorder.channel_config"
        return context.getSharedPreferences(fullPrefName, Context.MODE_PRIVATE)
    }

    private fun channelKey(pcmFilePath: String): String {
        return "channel_count_$pcmFilePath"
    }

    fun getChannelCount(context: Context, pcmFilePath: String): Int {
        return prefs(context).getInt(channelKey(pcmFilePath), 2)
    }

    fun setChannelCount(context: Context, pcmFilePath: String, channelCount: Int) {
        // apply() makes the value visible to later reads at once and writes it to disk in the
        // background.
        prefs(context).edit()
            .putInt(channelKey(pcmFilePath), channelCount)
            .apply()
    }
}
