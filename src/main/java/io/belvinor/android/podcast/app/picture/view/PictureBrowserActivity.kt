/*
 * Shows a full-screen picture browser that other screens open through the Activity.start
 * extension, which packs the pictures as JSON and optional tracking bytes into intent extras.
 * onCreate hides the status bar, installs shared-element transitions, inflates the layout and
 * hands the binding to PictureBrowserController, which reads those extras back. finish replaces
 * the default exit animation with a fade-out.
 */
package io.belvinor.android.podcast.app.picture.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.PictureBrowserBinding
import io.belvinor.android.podcast.app.picturemodel.PicturesInfo
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.utils.immersive.hideStatusBar
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.inflater

class PictureBrowserActivity : AppCompatActivity() {

  companion object {
    /**
     * A new ChangeBounds is built on each call, so the enter and exit transitions get separate 300
     * ms instances.
     */
    private fun createSharedTransition(): Transition {
      return ChangeBounds()
        .setDuration(300L)
        .setInterpolator(Interpolators.easeInGentle)
    }

    /**
     * The extra keys must match the ones PictureBrowserController.bind reads; bundle is passed as
     * the start options and may be null.
     */
    fun Activity.start(picturesInfo: PicturesInfo, trackBits: ByteArray?, bundle: Bundle?) {
      val intent = Intent(this, PictureBrowserActivity::class.java)
        .putExtra("pictures_info_json", picturesInfo.toJsonString())
      // Leaving the extra out makes the reader's getByteArrayExtra return null, so no Event is
      // parsed.
      if (null != trackBits) {
        intent.putExtra("track_bits", trackBits)
      }
      startActivity(intent, bundle)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideStatusBar()
    window.sharedElementEnterTransition = createSharedTransition()
    window.sharedElementExitTransition = createSharedTransition()
    val binding = PictureBrowserBinding.inflate(inflater)
    setContentView(binding.root)
    PictureBrowserController().bind(binding)
  }

  override fun finish() {
    super.finish()
    // This must run after super.finish(); 0 gives the revealed screen no enter animation while
    // this one fades out.
    overridePendingTransition(0, android.R.anim.fade_out)
  }
}
