/*
 * Carries five nullable URL strings for one picture and passes them through Android Parcels.
 * equals and hashCode use all five fields, so two Images with the same URLs are equal and hash
 * alike. writeToParcel and CREATOR must list the fields in the same order, or the values come back
 * shifted.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Image(
  var picUrl: String? = null,
  var largePicUrl: String? = null,
  var middlePicUrl: String? = null,
  var smallPicUrl: String? = null,
  var thumbnailUrl: String? = null
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Also rejects a null other, because null?.javaClass is null and differs from this class.
    if (javaClass != other?.javaClass) return false

    other as Image

    if (picUrl != other.picUrl) return false
    if (largePicUrl != other.largePicUrl) return false
    if (middlePicUrl != other.middlePicUrl) return false
    if (smallPicUrl != other.smallPicUrl) return false
    if (thumbnailUrl != other.thumbnailUrl) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds each field into the hash with multiplier 31 and uses 0 for null; for example, all five
    // fields null gives 0.
    var result = picUrl?.hashCode() ?: 0
    result = 31 * result + (largePicUrl?.hashCode() ?: 0)
    result = 31 * result + (middlePicUrl?.hashCode() ?: 0)
    result = 31 * result + (smallPicUrl?.hashCode() ?: 0)
    result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
    return result
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(picUrl)
    out.writeString(largePicUrl)
    out.writeString(middlePicUrl)
    out.writeString(smallPicUrl)
    out.writeString(thumbnailUrl)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Image> {
      override fun createFromParcel(parcel: Parcel) =
        Image(
          parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(),
          parcel.readString()
        )

      override fun newArray(size: Int) = arrayOfNulls<Image>(size)
    }
  }
}
