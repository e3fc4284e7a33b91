/*
 * A frame layout holding a hidden ImageView under a TextureView. loadAnimation hands the uri and a
 * BitmapCallback to captureFrame on the TextureView. When a non-null Bitmap comes back, the
 * callback hides the TextureView and shows the bitmap in the ImageView. It then fires the caller's
 * end callback, which defaults to a no-op.
 */
package io.belvinor.android.podcast.player.videoanim.widget

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import io.belvinor.android.podcast.player.capture.captureFrame

class VideoAnimationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Added first, so the TextureView added after it is drawn on top.
   */
  private val imageView = ImageView(context).also {
    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    it.isVisible = false
  }
  private val textureView = TextureView(context).also {
    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  fun loadAnimation(uri: Uri, endCallback: () -> Unit = EmptyCallback) {
    textureView.captureFrame(uri, BitmapCallback(endCallback, this))
  }

  private object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
  }

  // 拿到帧图时用图片替换视频画面,随后回调结束
  private class BitmapCallback(
    private val endCallback: () -> Unit,
    private val view: VideoAnimationView
  ) : (Bitmap?) -> Unit {
    /**
     * Holds a reference to the view until captureFrame invokes it.
     */
    override fun invoke(bm: Bitmap?) {
      if (bm != null) {
        view.textureView.isVisible = false
        view.imageView.isVisible = true
        view.imageView.setImageBitmap(bm)
      }
      // Runs even when bm is null, in which case the TextureView stays shown.
      endCallback.invoke()
    }
  }
}
