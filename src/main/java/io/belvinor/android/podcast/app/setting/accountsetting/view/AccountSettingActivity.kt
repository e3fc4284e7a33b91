/*
 * Shows the account settings screen: inflates its layout, passes the binding to a controller, and
 * has the controller reload the user on every resume.
 */
package io.belvinor.android.podcast.app.setting.accountsetting.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityAccountSettingBinding

class AccountSettingActivity : AppCompatActivity() {

  private val controller = AccountSettingController(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityAccountSettingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // bind creates the presenter that resume later needs.
    controller.bind(binding)
  }

  override fun onResume() {
    super.onResume()
    controller.resume()
  }
}
