/*
 * Describes one cached download (id, uri, numeric state, progress fraction, byte length and an
 * optional CacheOption) as a Parcelable. The Parcel constructor reads fields in the exact order
 * writeToParcel writes them, and CREATOR delegates to that constructor. stateStr turns the
 * ExoPlayer Download state into a readable label.
 */
package io.belvinor.android.podcast.player.contract

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.exoplayer2.offline.Download

@Keep
data class CacheItemInfo(
  val id: String,
  val uri: Uri,
  val state: Int,
  val downloadFraction: Float,
  val contentLengthBytes: Long,
  val cacheOption: CacheOption? = null
) : Parcelable {
  /**
   * Null string or Uri values read from the parcel are replaced with fallbacks so that the
   * non-null properties can be built; cacheOption stays nullable.
   */
  constructor(src: Parcel):this(
    src.readString()?: "",
    src.readParcelable(Uri::class.java.classLoader)?: Uri.parse(""),
    src.readInt(),
    src.readFloat(),
    src.readLong(),
    src.readParcelable(CacheOption::class.java.classLoader),
  )

  // Maps the download state code to its name
  fun stateStr():String {
    // Any code outside the seven Download states maps to "UNKNOWN".
    return when (this.state) {
      Download.STATE_COMPLETED -> "COMPLETED"
      Download.STATE_DOWNLOADING -> "DOWNLOADING"
      Download.STATE_FAILED -> "FAILED"
      Download.STATE_QUEUED -> "QUEUED"
      Download.STATE_REMOVING -> "REMOVING"
      Download.STATE_RESTARTING -> "RESTARTING"
      Download.STATE_STOPPED -> "STOPPED"
      else -> "UNKNOWN"
    }
  }

  /**
   * Two items are equal only when all six properties match, with the nested CacheOption compared
   * by its own data-class equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as CacheItemInfo
    if (id != other.id) return false
    if (uri != other.uri) return false
    if (state != other.state) return false
    if (downloadFraction != other.downloadFraction) return false
    if (contentLengthBytes != other.contentLengthBytes) return false
    if (cacheOption != other.cacheOption) return false
    return true
  }

  override fun toString(): String {
    return "CacheItemInfo(id='$id', uri=$uri, state=$state, downloadFraction=$downloadFraction, contentLengthBytes=$contentLengthBytes, cacheOption=$cacheOption)"
  }

  override fun describeContents(): Int {
    return 0
  }
  /**
   * This order (string, Uri, int, float, long, CacheOption) must stay in step with the Parcel
   * constructor; changing one side without the other misreads every later field.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeParcelable(uri, flags)
    dest.writeInt(state)
    dest.writeFloat(downloadFraction)
    dest.writeLong(contentLengthBytes)
    // A null cacheOption can be written here, and it reads back as null.
    dest.writeParcelable(cacheOption, flags)
  }

  companion object CREATOR : Parcelable.Creator<CacheItemInfo> {
    override fun createFromParcel(parcel: Parcel): CacheItemInfo {
      return CacheItemInfo(parcel)
    }

    override fun newArray(size: Int): Array<CacheItemInfo?> {
      return arrayOfNulls(size)
    }
  }
}
