/*
 * Maps channel keys to Chinese display labels, with a catch-all label for any other key.
 */
package player.cache.channel

object ChannelNameMapper {
    fun channelName(channel: String) = when (channel) {
        "default" -> "默认"
        "download" -> "缓存"
        "0aMedia" -> "音乐"
        "record" -> "录制"
        else -> "其它"
    }
}
