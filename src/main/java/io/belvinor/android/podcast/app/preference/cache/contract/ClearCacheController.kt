package io.belvinor.android.podcast.app.preference.cache.contract

/**
 * Drives the clear cache screen. destroy stops work the controller still runs for the screen.
 */
interface ClearCacheController {

  fun destroy()
}
