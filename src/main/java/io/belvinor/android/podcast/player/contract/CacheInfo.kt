/*
 * Carries a snapshot of the download cache across process boundaries as a Parcelable: the cached
 * items, two byte totals and whether downloading off Wi-Fi is enabled. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package io.belvinor.android.podcast.player.contract

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CacheInfo(
  val items : ArrayList<CacheItemInfo>,
  val downloadedSizeBytes : Long,
  val occupiedSizeBytes : Long,
  val enabledNonWifi : Boolean,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the item count first so the reader knows how many parcelables follow, then the two
   * sizes, then the flag as an int.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    val itemSize = items.size
    out.writeInt(itemSize)
    for(i in 0 until itemSize) {
      items[i].let { item -> out.writeParcelable(item,flags) }
    }
    out.writeLong(downloadedSizeBytes)
    out.writeLong(occupiedSizeBytes)
    out.writeInt(if(enabledNonWifi) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<CacheInfo> {
    override fun createFromParcel(parcel: Parcel): CacheInfo {
      val size = parcel.readInt()
      val items = ArrayList<CacheItemInfo>(size)
      // A null item read here is skipped, so the rebuilt list can be shorter than the count
      // written.
      repeat(size) {
        parcel.readParcelable<CacheItemInfo>(CacheInfo::class.java.classLoader)
          ?.let { cacheItemInfo -> items.add(cacheItemInfo) }
      }
      // The arguments are evaluated in order, so the two longs and the int are read in the order
      // writeToParcel wrote them.
      return CacheInfo(
        items,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<CacheInfo?> {
      return arrayOfNulls(size)
    }
  }
}
