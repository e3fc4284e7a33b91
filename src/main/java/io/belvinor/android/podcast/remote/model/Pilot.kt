/*
 * Holds expiry, launch, expectation-count and episode-limit values and carries them through a
 * Parcel as four ints.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Pilot(
    var expired: Boolean = false,
    var expectationCount: Int = 0,
    var launched: Boolean = false,
    var numOfEpisodeLimit: Int = 5
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go over as ints, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        out.writeInt(if (expired) 1 else 0)
        out.writeInt(expectationCount)
        out.writeInt(if (launched) 1 else 0)
        out.writeInt(numOfEpisodeLimit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pilot> =
            object : Parcelable.Creator<Pilot> {
                override fun createFromParcel(parcel: Parcel): Pilot {
                    // Arguments are read by position in write order. The constructor defaults,
                    // such as numOfEpisodeLimit 5, never apply here, because every value comes
                    // from the parcel.
                    return Pilot(
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Pilot?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
