package io.belvinor.android.podcast.app.episodestate

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class EpisodeListeners {

  /**
   * Insertion order is kept for notification, and adding the same lambda twice registers it once.
   */
  private val listeners = LinkedHashSet<(EpisodeWrapper) -> Unit>()

  // 添加监听器，返回一个移除回调的方法
  fun addListener(listener: (EpisodeWrapper) -> Unit): () -> Unit {
    listeners.add(listener).also {
      return {
        listeners.remove(listener)
      }
    }
  }

  fun notifyListeners(episodeWrapper: EpisodeWrapper) {
    // Iterate a copy so a listener may remove itself while being notified.
    for (listener in listeners.toSet()) {
      listener.invoke(episodeWrapper)
    }
  }
}
