/*
 * Parcelable data class with three nullable strings: name, status and reason. writeToParcel writes
 * them in that order, and CREATOR reads them back in that same order into the constructor.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Permission(
  var name: String? = null,
  var status: String? = null,
  var reason: String? = null
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Permission> {
      // Reads must follow the write order, because swapping them would put status into name and so
      // on.
      override fun createFromParcel(parcel: Parcel) =
        Permission(
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )

      // Returns a typed array of nulls for the framework to fill.
      override fun newArray(size: Int) = arrayOfNulls<Permission>(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(status)
    out.writeString(reason)
  }
}
