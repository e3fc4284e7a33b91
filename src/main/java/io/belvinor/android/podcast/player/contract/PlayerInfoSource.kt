/*
 * Exposes the current PlayerInfo and lets callers register listeners that receive PlayerInfo
 * values.
 */
package io.belvinor.android.podcast.player.contract

interface PlayerInfoSource {
    val playerInfo: PlayerInfo
    fun addPlayerInfoListener(listener: (PlayerInfo) -> Unit)
}
