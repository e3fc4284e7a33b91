/*
 * Holds a name and a code as a Parcelable value, so the pair can be passed through an Android
 * Parcel; writeToParcel and CREATOR must keep the same field order.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EpisodeLabel(
  val name: String? = null,
  var code: String? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(code)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EpisodeLabel> {
      // Reads name first and then code, matching the write order; reordering either side silently
      // swaps the two fields.
      override fun createFromParcel(parcel: Parcel) =
        EpisodeLabel(parcel.readString(), parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<EpisodeLabel>(size)
    }
  }
}
