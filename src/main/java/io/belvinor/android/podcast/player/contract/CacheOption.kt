/*
 * Holds two download permission flags: whether mobile-network downloads are allowed, and whether
 * downloads are allowed with the cache disabled. Both flags default to false and are mutable. They
 * are parcelled as two ints in a fixed order.
 */
package io.belvinor.android.podcast.player.contract

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CacheOption(
  var couldDownloadInMobileNetwork: Boolean = false,
  var couldDownloadEvenDisableCache: Boolean = false
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans are stored as 1 or 0. The first int is the mobile-network flag and the second is the
   * disabled-cache flag.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if(couldDownloadInMobileNetwork) 1 else 0)
    out.writeInt(if(couldDownloadEvenDisableCache) 1 else 0)
  }

  override fun toString(): String {
    return "CacheOption(couldDownloadInMobileNetwork=$couldDownloadInMobileNetwork, couldDownloadEvenDisableCache=$couldDownloadEvenDisableCache )"
  }

  companion object CREATOR : Parcelable.Creator<CacheOption> {
    override fun createFromParcel(parcel: Parcel): CacheOption {
      // Reads the ints in the same order they were written. Any non-zero value counts as true.
      return CacheOption(
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<CacheOption?> {
      return arrayOfNulls(size)
    }
  }
}
