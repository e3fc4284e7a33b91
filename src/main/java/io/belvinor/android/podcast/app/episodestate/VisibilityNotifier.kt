package io.belvinor.android.podcast.app.episodestate

import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadView

class VisibilityNotifier(private val onVisibleChange: (Boolean) -> Unit) : PlaylistLoadView {

  private var active: Boolean? = null
  private var obscured = false

  var lastNotified: Boolean? = null
    private set

  private fun notifyIfChanged() {
    // Nothing is reported until showRefreshing has set active at least once.
    active?.let { baseVisible ->
      val visible = baseVisible && !obscured
      // Repeated equal states are not re-reported.
      if (lastNotified != visible) {
        lastNotified = visible
        onVisibleChange.invoke(visible)
      }
    }
  }

  override fun showLoading(loading: Boolean) {
    obscured = loading
    notifyIfChanged()
  }

  override fun showRefreshing(refreshing: Boolean) {
    active = refreshing
    notifyIfChanged()
  }
}
