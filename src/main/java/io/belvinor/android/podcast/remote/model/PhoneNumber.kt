/*
 * Holds a mobile number and area code as nullable strings and moves them through a Parcel; @Keep
 * stops code shrinking from removing or renaming the class.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PhoneNumber(
    var mobilePhoneNumber: String? = null,
    var areaCode: String? = null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobilePhoneNumber)
        out.writeString(areaCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> =
            object : Parcelable.Creator<PhoneNumber> {
                // Reads the strings in writeToParcel's order, mobilePhoneNumber then areaCode; any
                // mismatch would silently swap the two values.
                override fun createFromParcel(parcel: Parcel): PhoneNumber {
                    return PhoneNumber(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PhoneNumber?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
