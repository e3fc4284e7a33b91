package io.belvinor.android.podcast.model.wrapper.model

import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.remote.model.Podcast

class PodcastWrapper(val raw: Podcast) {

  var selected: Boolean = false

  /** [selected] under the name the trackers read. */
  @set:JvmName("setIsSelected")
  var isSelected: Boolean
    get() = selected
    set(value) { selected = value }

  var event: Event? = null

  /** The wrapped podcast, under the name part of the callers read. */
  val podcast: Podcast
    get() = raw

  /**
   * Compares only raw; the mutable selected and event fields never affect equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PodcastWrapper

    if (raw != other.raw) return false

    return true
  }

  override fun hashCode(): Int {
    return raw.hashCode()
  }
}
