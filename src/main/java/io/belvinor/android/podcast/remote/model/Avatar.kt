/*
 * Wraps a single Image. Its parcel form is exactly the Image's own parcel form, with nothing
 * added.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Avatar(var picture: Image) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // Writes only the picture, so createFromParcel can rebuild it directly with Image.CREATOR.
        picture.writeToParcel(out, i)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Avatar> = object : Parcelable.Creator<Avatar> {
            override fun createFromParcel(source: Parcel): Avatar {
                return Avatar(Image.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<Avatar?> {
                return arrayOfNulls(size)
            }
        }
    }
}
