/*
 * Describes a media enclosure by url, type and lengthBytes, which Gson fills from the JSON key
 * "length". It can also be sent through a Parcel and rebuilt from it.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
data class Enclosure(
    var url: String? = null,
    var type: String? = null,
    @SerializedName("length")
    var lengthBytes: Long = 0L
) : RemoteItem, Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here sets the parcel layout that CREATOR reads back, so both sides must
     * change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(type)
        out.writeLong(lengthBytes)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable machinery looks for it
         * by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Enclosure> {
            override fun createFromParcel(parcel: Parcel) =
                Enclosure(parcel.readString(), parcel.readString(), parcel.readLong())

            override fun newArray(size: Int): Array<Enclosure?> = arrayOfNulls(size)
        }
    }
}
