/*
 * Shows the clear-cache screen through view binding and passes the binding to a controller, which
 * lives until the activity is destroyed.
 */
package io.belvinor.android.podcast.app.setting.cache.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.preference.cache.contract.ClearCacheController
import io.belvinor.android.podcast.app.databinding.ClearCacheBinding

class ClearCacheActivity : AppCompatActivity() {

  /**
   * Null until onCreate assigns it, which is why onDestroy uses a null-safe call.
   */
  private var controller: ClearCacheController? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ClearCacheBinding.inflate(layoutInflater)
    setContentView(binding.root)
    controller = ClearCacheControllerFactory().create(binding)
  }

  override fun onDestroy() {
    super.onDestroy()
    controller?.destroy()
  }
}
