package io.belvinor.android.podcast.app.playback.state

import io.belvinor.android.podcast.database.playspeed.PlaySpeedData

class PlayData(
    val epiPlaying: PlayInfo2,
    val posMillis: Long,
    val playImmediate: Boolean,
    val speed: PlaySpeedData
) {
    /**
     * All four fields count. A change in posMillis alone makes two snapshots unequal, and so does
     * a change in speed alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayData) return false

        if (epiPlaying != other.epiPlaying) return false
        if (posMillis != other.posMillis) return false
        if (playImmediate != other.playImmediate) return false
        if (speed != other.speed) return false

        return true
    }

    /**
     * Built from the same fields as equals, so equal snapshots hash alike.
     */
    override fun hashCode(): Int {
        var result = epiPlaying.hashCode()
        result = 31 * result + posMillis.hashCode()
        result = 31 * result + (if (playImmediate) 1 else 0)
        result = 31 * result + speed.hashCode()
        return result
    }

    override fun toString(): String {
        return "EpiPlayerStartup(epiPlaying=$epiPlaying, posMillis=$posMillis, playImmediate=$playImmediate, speed=$speed)"
    }
}
