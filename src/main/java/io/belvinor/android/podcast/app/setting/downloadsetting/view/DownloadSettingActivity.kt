/*
 * Hosts the download settings screen: onCreate inflates the layout, sets its root as the content
 * view, then lets a binder fill in and wire up the rows.
 */
package io.belvinor.android.podcast.app.setting.downloadsetting.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityDownloadSettingBinding

class DownloadSettingActivity : AppCompatActivity() {
  private val binder = DownloadSettingBinder()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    ActivityDownloadSettingBinding
      .inflate(layoutInflater)
      .also { binding ->
        setContentView(binding.root)
        binder.bind(binding)
      }
  }
}
