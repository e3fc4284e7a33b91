/*
 * A Parcelable pair of loudness values, integrated and short-term, sent as two doubles in that
 * order. equals, hashCode and toString use both values.
 */
package io.belvinor.android.podcast.player.contract

import android.os.Parcel
import android.os.Parcelable

class PlayerLoudness(
    /**
     * Integrated (global) loudness.
     */
    val globalLoudness: Double,
    /**
     * Short-term loudness.
     */
    val shorttermLoudness: Double
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PlayerLoudness> {
        override fun createFromParcel(parcel: Parcel): PlayerLoudness {
            return PlayerLoudness(
                globalLoudness = parcel.readDouble(),
                shorttermLoudness = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PlayerLoudness?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerLoudness) return false

        if (globalLoudness != other.globalLoudness) return false
        if (shorttermLoudness != other.shorttermLoudness) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both doubles with the 31 multiplier, over the same fields equals compares.
        var result = globalLoudness.hashCode()
        result = 31 * result + shorttermLoudness.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerLoudness(globalLoudness=$globalLoudness, shorttermLoudness=$shorttermLoudness)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel, global first and then short-term. Swapping either
        // side would silently exchange the two values.
        out.writeDouble(globalLoudness)
        out.writeDouble(shorttermLoudness)
    }
}
