/*
 * Parcelable holder for one nullable nickname. writeToParcel writes it as a single string, and
 * CREATOR reads that string back into a new instance.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable

class JikeUserInfo(
  var nickname: String? = null
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<JikeUserInfo> {
      // Reads exactly the one string that writeToParcel writes, so reads and writes must stay in
      // the same order if fields are added.
      override fun createFromParcel(parcel: Parcel) =
        JikeUserInfo(parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<JikeUserInfo>(size)
    }
  }

  /**
   * 0 means the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(nickname)
  }
}
