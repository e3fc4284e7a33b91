/*
 * Carries the arguments of one playback request (media url, two optional ids, a start position and
 * two flags) and sends them between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same six fields in the same order, with each boolean
 * stored as an int. equals, hashCode and toString all use those same six fields, so two requests
 * with equal values compare equal and hash alike.
 */
package io.belvinor.android.podcast.player.contract

import android.os.Parcel
import android.os.Parcelable

/**
 * @param url media url
 * @param hostId host id
 * @param cacheId cache id
 * @param initialPosMillis the position for initial start
 * @param enableLoudMeasure Measure loudness for the player
 */
class PlayParam(
    val url: String,
    val hostId: String?,
    val cacheId: String?,
    val initialPosMillis: Long = 0L,
    val playWhenReady: Boolean = true,
    val enableLoudMeasure: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PlayParam> {
        override fun createFromParcel(parcel: Parcel): PlayParam {
            // The !! throws if the url slot holds null. writeToParcel never writes a null url
            // because the property is a non-null String, so only a parcel built some other way can
            // cause this.
            return PlayParam(
                url = parcel.readString()!!,
                hostId = parcel.readString(),
                cacheId = parcel.readString(),
                initialPosMillis = parcel.readLong(),
                playWhenReady = parcel.readInt() != 0,
                enableLoudMeasure = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlayParam?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlayParam) return false

        if (url != other.url) return false
        if (hostId != other.hostId) return false
        if (cacheId != other.cacheId) return false
        if (initialPosMillis != other.initialPosMillis) return false
        if (playWhenReady != other.playWhenReady) return false
        if (enableLoudMeasure != other.enableLoudMeasure) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme over the same fields equals compares, and a null id adds
     * 0. This keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (hostId?.hashCode() ?: 0)
        result = 31 * result + (cacheId?.hashCode() ?: 0)
        result = 31 * result + initialPosMillis.hashCode()
        result = 31 * result + playWhenReady.hashCode()
        result = 31 * result + enableLoudMeasure.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayParam(url=$url, hostId=$hostId, cacheId=$cacheId, " +
            "initialPosMillis=$initialPosMillis, playWhenReady=$playWhenReady, " +
            "enableLoudMeasure=$enableLoudMeasure)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(hostId)
        out.writeString(cacheId)
        out.writeLong(initialPosMillis)
        // A boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (playWhenReady) 1 else 0)
        out.writeInt(if (enableLoudMeasure) 1 else 0)
    }
}
