/*
 * Maps one value of any type: an Episode comes out as its wrapper, and any other value passes
 * through unchanged.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.remote.model.Episode

internal object AnyEpisodeUnwrapper : Function1<Any, Any> {
  override fun invoke(item: Any): Any {
    return when (item) {
      is Episode -> item.toEpisodeWrapper()
      else -> item
    }
  }
}
