/*
 * Hosts the pick-posting screen for one episode, whose eid must arrive as an extra, and hands the
 * layout to PickPostLayoutController. The companion keys are shared with startPickPost.
 */
package io.belvinor.android.podcast.app.pick.post.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityEpisodePickBinding
import io.belvinor.android.podcast.utils.immersive.ImmersiveUtils
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.format.ToastUtils

class EpisodePickPostActivity : AppCompatActivity() {

  companion object {
    const val KEY_EID = "eid"
    const val KEY_THEME_COLOR = "themeColor"
    const val KEY_TITLE = "title"
  }

  private var firstResume = true

  private lateinit var binding: ActivityEpisodePickBinding
  private lateinit var viewHelper: PickPostLayoutController

  override fun finish() {
    super.finish()
    // This runs after super.finish(), so the screen underneath gets no enter animation while this
    // one fades out.
    overridePendingTransition(0, android.R.anim.fade_out)
  }

  /**
   * With the keyboard up, the default back handling runs; otherwise back only calls refresh() on
   * the controller.
   */
  override fun onBackPressed() {
    if (KeyboardUtils.isKeyboardShowing(this)) {
      super.onBackPressed()
    } else {
      viewHelper.refresh()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ImmersiveUtils.hideStatusBar(this)
    binding = ActivityEpisodePickBinding.inflate(layoutInflater)
    val eid = intent?.getStringExtra(KEY_EID)
    if (eid != null) {
      setContentView(binding.root)
      viewHelper = PickPostLayoutController(binding, eid)
    } else {
      ToastUtils.showToast(this, R.string.utils_load_error)
      finish()
    }
  }

  override fun onResume() {
    super.onResume()
    // The background fades in only on the first resume, not on returning from another screen.
    if (firstResume) {
      firstResume = false
      binding.showBackground()
    }
  }
}
