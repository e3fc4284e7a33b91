/*
 * Downsample strategy that caps one side of the requested box at maxSize and then scales like
 * CENTER_INSIDE, which never enlarges the source.
 */
package io.belvinor.android.sdk.glide.request

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/** 缩放原图到最大尺寸 */
internal class MaxSizeDownsampleStrategy(private val maxSize: Int) : DownsampleStrategy() {

  override fun getSampleSizeRounding(
    sourceWidth: Int,
    sourceHeight: Int,
    requestedWidth: Int,
    requestedHeight: Int
  ): DownsampleStrategy.SampleSizeRounding {
    // QUALITY lets Glide pick a sample size that leaves the decoded bitmap at least as large as
    // the target.
    return DownsampleStrategy.SampleSizeRounding.QUALITY
  }

  override fun getScaleFactor(
    sourceWidth: Int,
    sourceHeight: Int,
    requestedWidth: Int,
    requestedHeight: Int
  ): Float {
    // Only the shorter requested side is lowered, or the height on a tie. Example with maxSize
    // 1500: a requested 2000x3000 becomes 1500x3000. A 4000x6000 source then scales by
    // min(1500/4000, 3000/6000) = 0.375, giving 1500x2250.
    val maxImageSize = requestedWidth.coerceAtMost(requestedHeight)
    var width = requestedWidth
    var height = requestedHeight
    if (maxImageSize > maxSize) {
      if (requestedWidth < requestedHeight) {
        width = maxSize
      } else {
        height = maxSize
      }
    }
    return DownsampleStrategy.CENTER_INSIDE.getScaleFactor(
      sourceWidth, sourceHeight,
      width, height
    )
  }
}
