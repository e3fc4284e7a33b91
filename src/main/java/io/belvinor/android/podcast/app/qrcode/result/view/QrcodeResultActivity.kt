/*
 * Shows the string passed as the "result" intent extra and closes when the back icon is tapped.
 * onCreate sets the status bar mode and attaches the inflated layout. It then sizes the action bar
 * to sit below the status bar, wires the back button and fills in the text.
 */
package io.belvinor.android.podcast.app.qrcode.result.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.podcast.cosmos.R

import com.jakewharton.rxbinding3.view.clicks

import io.belvinor.android.podcast.app.binding.QrcodeResultBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.sdk.ktx.dimen.getDimen
import io.belvinor.android.sdk.ktx.view.updateSize

class QrcodeResultActivity : AppCompatActivity() {

  private fun bindBackButton(binding: QrcodeResultBinding) {
    binding.backIcon.clicks()
      .doOnNext { finish() }
      .subscribe()
  }

  private fun applyInsets(binding: QrcodeResultBinding) {
    binding.actionBarLayout.apply {
      setPaddingToStatusBar()
      // The height is the action bar dimension plus the status bar height, so after the top
      // padding the bar keeps its full action bar height.
      updateSize(
        height = context.getDimen(R.dimen.action_bar_height) + getStatusBarHeight()
      )
    }
  }

  private fun showResult(binding: QrcodeResultBinding) {
    intent.getStringExtra("result")?.let {
      binding.resultText.text = it
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarMode(0)
    val binding = QrcodeResultBinding.inflate(getInflater())
    setContentView(binding.root)

    applyInsets(binding)
    bindBackButton(binding)
    showResult(binding)
  }
}
