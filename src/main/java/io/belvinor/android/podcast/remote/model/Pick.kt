/*
 * Models a pick that links an optional episode, story and user to an id, a pickedAt date and like
 * state, and moves it through a Parcel. The Parcel stores no field names, so writeToParcel and
 * createFromParcel must handle the same fields in the same order.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable
import io.belvinor.android.podcast.remote.gson.RemoteItem
import java.util.Date

data class Pick(
    var episode: Episode? = null,
    var story: PickStory? = null,
    var id: String? = null,
    var pickedAt: Date? = null,
    var user: User? = null,
    var likeCount: Int? = null,
    var isLiked: Boolean? = null,
    var readTrackInfo: Map<String, String>? = null,
) : Parcelable, RemoteItem {
  override fun describeContents() = 0
  /**
   * Nullable fields that Parcel can't mark as null get a leading int flag: 0 for null, or 1
   * followed by the value. So likeCount 3 writes 1 then 3, and a null likeCount writes only 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (episode == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // Episode and PickStory are written inline with no class name, so the reader must call their
      // CREATOR directly rather than readParcelable.
      episode!!.writeToParcel(out, flags)
    }
    if (story == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      story!!.writeToParcel(out, flags)
    }
    out.writeString(id)
    // id, pickedAt and user need no flag, because writeString, writeSerializable and
    // writeParcelable record null themselves.
    out.writeSerializable(pickedAt)
    out.writeParcelable(user, flags)
    if (likeCount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(likeCount!!)
    }
    if (isLiked == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // A present isLiked takes two ints, so false becomes 1 then 0.
      out.writeInt(if (isLiked!!) 1 else 0)
    }
    if (readTrackInfo == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(readTrackInfo!!.size)
      for ((key, value) in readTrackInfo!!) {
        out.writeString(key)
        out.writeString(value)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Pick> =
        object : Parcelable.Creator<Pick> {
          override fun createFromParcel(parcel: Parcel): Pick {
            var episode: Episode? = null
            if (parcel.readInt() != 0) {
              episode = Episode.CREATOR.createFromParcel(parcel)
            }
            var story: PickStory? = null
            if (parcel.readInt() != 0) {
              story = PickStory.CREATOR.createFromParcel(parcel)
            }
            val id: String? = parcel.readString()
            val pickedAt: Date? = parcel.readSerializable() as Date?
            val user: User? = parcel.readParcelable(Pick::class.java.classLoader)
            var likeCount: Int? = null
            if (parcel.readInt() != 0) {
              likeCount = parcel.readInt()
            }
            var isLiked: Boolean? = null
            if (parcel.readInt() != 0) {
              isLiked = parcel.readInt() != 0
            }
            var readTrackInfo: LinkedHashMap<String, String>? = null
            if (parcel.readInt() != 0) {
              val size: Int = parcel.readInt()
              readTrackInfo = LinkedHashMap(size)
              for (index in 0 until size) {
                // Entries come from a Map<String, String>, so writeToParcel never writes null
                // here; a null from any other source would throw.
                val key: String = parcel.readString()!!
                val value: String = parcel.readString()!!
                readTrackInfo.put(key, value)
              }
            }
            return Pick(
                episode,
                story,
                id,
                pickedAt,
                user,
                likeCount,
                isLiked,
                readTrackInfo,
            )
          }

          override fun newArray(size: Int): Array<Pick?> {
            return arrayOfNulls(size)
          }
        }
  }
}
