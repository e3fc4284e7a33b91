/*
 * Wraps an Episode with mutable tracking, remaining-time and playlist state, and makes it
 * Parcelable. Equality and hash go by the raw episode only. The parcel holds only raw, so
 * trackEvent, remainSec, playlistAdded and tracked return to their defaults after a round trip.
 */
package io.belvinor.android.podcast.model.wrapper.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.remote.model.Episode

@Keep
data class EpisodeWrapper(val raw: Episode) : Parcelable {
  var trackEvent: Event? = null
  var remainSec: Long = 0
  var playlistAdded: Boolean = false
  var tracked = false

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as EpisodeWrapper

    if (raw != other.raw) return false

    return true
  }

  override fun hashCode(): Int {
    return raw.hashCode()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(raw, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EpisodeWrapper> = object : Parcelable.Creator<EpisodeWrapper> {
      override fun createFromParcel(source: Parcel): EpisodeWrapper {
        // Reads back the single Parcelable that writeToParcel wrote; the !! throws if the parcel
        // held null for it.
        val rawEpisode = source.readParcelable<Episode>(EpisodeWrapper::class.java.classLoader)
        return EpisodeWrapper(rawEpisode!!)
      }

      override fun newArray(size: Int): Array<EpisodeWrapper?> = arrayOfNulls(size)
    }
  }
}
