/*
 * Starts feed cache update observation, then refreshes the theme color from the given context.
 */
package io.belvinor.android.podcast.model

import android.content.Context
import io.belvinor.android.podcast.model.cache.FeedCache

object AppCacheCleaner {
  fun init(context: Context) {
    FeedCache.observeUpdates()
    ThemeColor.updateThemeColor(context)
  }
}
