/*
 * Records analytics events about cached episodes through trackEvent, filling in the title, URL,
 * episode id and a megabyte amount. trackCacheEvent takes these values from a CacheItem and lets
 * the caller add fields before the event id is attached. trackAutoDelete builds the same shape
 * from an EpisodeWrapper and stores the deletion reason as the content.
 */
package io.belvinor.android.podcast.app.cache

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addEventById
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.enclosureUrl
import io.belvinor.android.podcast.model.playbackSource
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.bytes2M
import network.service.ServiceLocator

inline fun trackCacheEvent(
  cacheItem: CacheItem,
  event: String,
  crossinline extraInfo: EventEditor.() -> Unit = {}
) {
  // These are copied to locals so that, inside the builder lambdas, the unqualified names refer to
  // these values and not to the receivers' own title and url properties.
  val eid = cacheItem.eidField
  val url = cacheItem.urlField
  val length = cacheItem.lengthField
  val title = cacheItem.titleField

  trackEvent {
    updateContentInfo {
      this.title = title ?: ""
      this.url = url
    }
    updateContentAddInfo {
      // The megabyte value is truncated by toInt, so a length that converts to 12.7 is reported as
      // 12.
      this.amount = length.bytes2M().toInt()
    }
    addContentInfo(ContentType.EPISODE, eid)
    // The caller's extra fields are applied after the default content fields and before the event
    // id is added.
    extraInfo(this)
    addEventById(event)
  }
}

fun trackAutoDelete(episodeWrapper: EpisodeWrapper, reason: String) {
  trackEvent {
    addContentInfo(ContentType.EPISODE, episodeWrapper.eid)
    updateContentInfo {
      this.title = episodeWrapper.title ?: ""
      content = reason
      this.url = episodeWrapper.enclosureUrl ?: ""
    }
    val playbackSource = episodeWrapper.playbackSource
    if (playbackSource != null) {
      // amount is only reported when the downloader knows a value for the source
      ServiceLocator.downloader.getDuration(playbackSource)?.also {
        updateContentAddInfo {
          amount = it.bytes2M().toInt()
        }
      }
    }
    addEventById("auto_delete")
  }
}
