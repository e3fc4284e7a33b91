/*
 * Activity that shows a share image. onCreate sets the status bar mode, inflates and shows the
 * layout, and then lets the controller fill it from the intent. The controller may finish the
 * activity straight away.
 */
package io.belvinor.android.podcast.sso.common.card.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.sso.share3.ShareImageBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class ShareImgActivity : AppCompatActivity() {

  private val controller = ShareCardController()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarMode(this, 1)
    val shareImageBinding = ShareImageBinding.inflate(layoutInflater)
    setContentView(shareImageBinding.root)
    controller.showFromIntent(shareImageBinding)
  }
}
