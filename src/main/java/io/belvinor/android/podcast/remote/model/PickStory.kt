/*
 * Holds a story's text, emotion and icon URL as nullable strings and writes them to a Parcel in
 * that order.
 */
package io.belvinor.android.podcast.remote.model

import android.os.Parcel
import android.os.Parcelable

data class PickStory(var text: String? = null, var emotion: String? = null, var iconUrl: String? = null) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(text)
    out.writeString(emotion)
    out.writeString(iconUrl)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PickStory> =
        object : Parcelable.Creator<PickStory> {
          // The three reads fill the constructor by position, so they must follow writeToParcel's
          // order of text, emotion, then iconUrl.
          override fun createFromParcel(parcel: Parcel): PickStory {
            return PickStory(
                parcel.readString(), parcel.readString(), parcel.readString())
          }

          override fun newArray(size: Int): Array<PickStory?> {
            return arrayOfNulls(size)
          }
        }
  }
}
