/*
 * Screen that inflates its view binding, shows its root and passes the binding to a new
 * presenter's bind, keeping no reference to either.
 */
package io.belvinor.android.podcast.app.setting.blacklist.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.databinding.ActivityBlacklistBinding

class BlacklistActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityBlacklistBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val presenter = BlacklistPresenter()
    presenter.bind(binding)
  }
}
