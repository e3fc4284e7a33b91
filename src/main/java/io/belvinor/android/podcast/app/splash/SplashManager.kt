/*
 * Keeps a persisted list of flash screens and a per-screen count of how often each was shown, so
 * that each screen is handed out at most its displayCount times. fetchSplashData stores a fresh
 * list and preloads its pictures. hasScreenToShow checks for the first active screen under its
 * limit, and takeScreenToShow returns that screen and also counts one show. Both lookups drop the
 * stored counts of inactive screens they pass over.
 */
package io.belvinor.android.podcast.app.splash

import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.model.isActive
import io.belvinor.android.podcast.remote.api.FlashScreenApi
import io.belvinor.android.podcast.remote.model.FlashScreen
import io.belvinor.android.podcast.remote.model.result.FlashScreenData
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.sdk.glide.preload

object SplashManager {
  fun hasScreenToShow(): Boolean {
    return findShowableScreen() != null
  }

  fun takeScreenToShow(): FlashScreen? {
    return findShowableScreen()
      ?.also {
        incrementShowCount(screen = it)
      }
  }

  fun fetchSplashData() {
    FlashScreenApi
      .listFlashScreens()
      .doOnSuccess { data -> cacheAndPreload(data) }
      .subscribe()
  }

  private fun findShowableScreen(): FlashScreen? {
    val persistence = PersistenceHolder.persistence

    val flashScreens = persistence.getWithDefault("splash_data", FlashScreenData()).flashScreens
    val splashShowCountMap = persistence.getWithDefault(
      "splash_show_count_map",
      mutableMapOf<String, Number>()
    )

    return flashScreens.firstOrNull { screen ->
      if (!screen.isActive) {
        // An inactive screen no longer needs its show count
        modifyShowCount {
          it.remove(screen.id!!)
        }
        return@firstOrNull false
      }

      // Example: a displayCount of 3 with a stored count of 2 leaves 1, so the screen qualifies; a
      // count of 3 leaves 0 and the screen is skipped. A missing count is taken as 0.
      return@firstOrNull screen.displayCount - (splashShowCountMap[screen.id!!]?.toInt() ?: 0) > 0
    }
  }

  private fun incrementShowCount(screen: FlashScreen) {
    modifyShowCount {
      // Stored values are Numbers read back with toInt, so a missing entry starts at 0 and becomes
      // 1.
      it[screen.id!!] = (it[screen.id!!]?.toInt() ?: 0) + 1
    }
  }

  // Loads the stored show counts, lets the block change them and stores them again
  private fun modifyShowCount(block: (MutableMap<String, Number>) -> Unit) {
    val persistence = PersistenceHolder.persistence
    val mutableMap = persistence.getWithDefault(
      "splash_show_count_map",
      mutableMapOf<String, Number>()
    )
    block.invoke(mutableMap)
    persistence.put("splash_show_count_map", mutableMap)
  }

  private fun preloadPictures(list: List<FlashScreen>) {
    list.mapNotNull { it.picUrl }
      .forEach {
        AppHolder.app.preload(it)
      }
  }

  private fun cacheAndPreload(data: FlashScreenData) {
    PersistenceHolder.persistence.put("splash_data", data)
    preloadPictures(data.flashScreens)
  }
}
