/*
 * Screen that sets a status bar style, then inflates its view binding and shows the binding's
 * root. It passes the binding to a new presenter's bind and keeps no reference to either.
 */
package io.belvinor.android.podcast.app.record.create.episode.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.databinding.ActivityRecordStudioBinding
import io.belvinor.android.podcast.utils.system.SystemUi

class RecordStudioActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    SystemUi.setStatusBarStyle(this, 0)
    val binding = ActivityRecordStudioBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val presenter = RecordStudioPresenter()
    presenter.bind(binding)
  }
}
