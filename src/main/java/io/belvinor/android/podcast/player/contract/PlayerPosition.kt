/*
 * A Parcelable snapshot of playback progress in milliseconds plus an optional media id, with value
 * equality over all four fields. PlayerInfo.update calls isPositionValid and skips any position
 * that fails it.
 */
package io.belvinor.android.podcast.player.contract

import android.os.Parcel
import android.os.Parcelable

class PlayerPosition(
    val curPosMillis: Long,
    val bufferPosMillis: Long,
    val durationMillis: Long,
    val mediaId: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PlayerPosition> {
        override fun createFromParcel(parcel: Parcel): PlayerPosition {
            return PlayerPosition(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlayerPosition?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class. The class is final by default, so this gives
        // the same result as an is check.
        if (javaClass != other?.javaClass) return false

        other as PlayerPosition

        if (curPosMillis != other.curPosMillis) return false
        if (bufferPosMillis != other.bufferPosMillis) return false
        if (durationMillis != other.durationMillis) return false
        if (mediaId != other.mediaId) return false

        return true
    }

    fun isPositionValid(): Boolean {
        // A position is valid only when the duration is positive and the current position lies in
        // 0..duration inclusive. For example, cur 5000 with duration 60000 passes, duration 0
        // fails, and cur 61000 with duration 60000 fails the range check. bufferPosMillis is not
        // checked.
        return curPosMillis in 0..durationMillis && durationMillis > 0
    }

    override fun hashCode(): Int {
        var result = curPosMillis.hashCode()
        result = 31 * result + bufferPosMillis.hashCode()
        result = 31 * result + durationMillis.hashCode()
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerPosition(curPosMillis=$curPosMillis, bufferPosMillis=$bufferPosMillis, durationMillis=$durationMillis, mediaId=$mediaId)"
    }

    fun duration(): Long = durationMillis

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match the positional reads in createFromParcel.
        out.writeLong(curPosMillis)
        out.writeLong(bufferPosMillis)
        out.writeLong(durationMillis)
        out.writeString(mediaId)
    }
}
