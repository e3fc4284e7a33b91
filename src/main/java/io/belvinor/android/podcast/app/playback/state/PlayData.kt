/*
 * Holds what playback starts from: a PlayInfo2, an initial position, a cached flag and a speed.
 * Equality and hashing cover the same four fields, so equal snapshots always hash alike.
 */
package io.belvinor.android.podcast.app.playback.state

import io.belvinor.android.podcast.database.playspeed.PlaySpeedData

class PlayData(
    val playInfo: PlayInfo2,
    val initialPos: Long,
    val isCached: Boolean,
    val speed: PlaySpeedData
) {
    /**
     * All four fields count. A change in initialPos alone makes two snapshots unequal, and so does
     * a change in speed alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayData) return false

        if (playInfo != other.playInfo) return false
        if (initialPos != other.initialPos) return false
        if (isCached != other.isCached) return false
        if (speed != other.speed) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the multiply-by-31 fold over the same fields equals compares; isCached adds 1 when
        // true and 0 when false.
        var result = playInfo.hashCode()
        result = 31 * result + initialPos.hashCode()
        result = 31 * result + (if (isCached) 1 else 0)
        result = 31 * result + speed.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is EpiPlayerStartup rather than PlayData, so log searches must use
        // that text.
        return "EpiPlayerStartup(playInfo=$playInfo, initialPos=$initialPos, isCached=$isCached, speed=$speed)"
    }
}
