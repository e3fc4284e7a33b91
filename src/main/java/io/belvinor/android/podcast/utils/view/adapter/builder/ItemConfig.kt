/*
 * Holds an optional status-row layout. build falls back to StatusParentConfig() when setValue was
 * never called.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.annotation.LayoutRes
import io.belvinor.android.podcast.utils.view.loadmore.adapter.StatusParentConfig

class ItemConfig {

  private var config: StatusParentConfig? = null

  /**
   * Each call replaces the previous layout.
   */
  fun setValue(@LayoutRes layoutRes: Int) {
    config = StatusParentConfig(
      layoutRes
    )
  }

  fun build() = config ?: StatusParentConfig()

}
