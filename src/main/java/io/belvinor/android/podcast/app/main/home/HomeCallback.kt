package io.belvinor.android.podcast.app.main.home

/**
 * A home tab page that refreshes when home shows it again.
 */
interface HomeCallback {
    fun onHomeShown()
}
