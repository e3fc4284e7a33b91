/*
 * Holds one pick: an optional episode wrapper, story, user and like data, and parcels them field
 * by field. Equality and hash use only id, so two picks with null id compare equal.
 * createFromParcel must read in the same order that writeToParcel writes, and each nullable field
 * that is neither Parcelable nor a String is preceded by a 1/0 presence marker.
 */
package io.belvinor.android.podcast.model.wrapper.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.PickStory
import io.belvinor.android.podcast.remote.model.User
import java.util.Date

@Keep
data class PickWrapper(
  var episodeWrapper: EpisodeWrapper? = null,
  var story: PickStory? = null,
  var id: String? = null,
  var pickedAt: Date? = null,
  var user: User? = null,
  var likeCount: Int? = null,
  var isLiked: Boolean? = null,
  var recommendation: String? = null,
  var recommendationTip: String? = null,
  var readTrackInfo: Map<String, String>? = null,
) : Parcelable {
  /**
   * Not parcelled, so it reads back as false.
   */
  var tracked = false

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as PickWrapper
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int = id?.hashCode() ?: 0

  override fun describeContents(): Int = 0

  /**
   * The episode wrapper is written inline after its marker rather than through writeParcelable, so
   * the reader calls EpisodeWrapper.CREATOR directly; likeCount 5 becomes 1 then 5, and null
   * becomes a single 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int): Unit = out.run {
    episodeWrapper?.let {
      writeInt(1)
      it.writeToParcel(this, flags)
    } ?: writeInt(0)
    writeParcelable(story, flags)
    writeString(id)
    writeSerializable(pickedAt)
    writeParcelable(user, flags)
    likeCount?.let {
      writeInt(1)
      writeInt(it)
    } ?: writeInt(0)
    isLiked?.let {
      writeInt(1)
      writeInt(if (it) 1 else 0)
    } ?: writeInt(0)
    writeString(recommendation)
    writeString(recommendationTip)
    // The map is written as a marker, then its size, then key and value pairs; {a=b} gives 1, 1,
    // a, b.
    readTrackInfo
      ?.let {
        writeInt(1)
        writeInt(it.size)
        it.forEach { (k, v) ->
          writeString(k)
          writeString(v)
        }
      }
      ?: writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PickWrapper> {
      override fun createFromParcel(parcel: Parcel) = PickWrapper().apply {
        episodeWrapper = parcel.readInt().takeIf { it != 0 }?.run {
          EpisodeWrapper.CREATOR.createFromParcel(parcel)
        }
        story =
          parcel.readParcelable<PickStory>(PickWrapper::class.java.classLoader)
        id = parcel.readString()
        pickedAt = parcel.readSerializable() as Date?
        user =
          parcel.readParcelable<User>(PickWrapper::class.java.classLoader)
        // A leading 0 leaves the field null without reading a value, matching the lone 0 that
        // writeInt wrote.
        likeCount = parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
        isLiked = parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 }
        recommendation = parcel.readString()
        recommendationTip = parcel.readString()
        if (parcel.readInt() != 0) {
          readTrackInfo = mutableMapOf<String, String>()
            .also { map ->
              repeat(parcel.readInt()) {
                // Null keys or values are read back as empty strings.
                map[parcel.readString().orEmpty()] = parcel.readString().orEmpty()
              }
            }
        } else readTrackInfo = null
      }

      override fun newArray(size: Int): Array<PickWrapper?> = arrayOfNulls(size)
    }
  }
}
