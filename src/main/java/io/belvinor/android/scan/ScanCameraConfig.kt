/*
 * Fixed camera settings for scanning: back lens, autofocus on, and two size pickers. The preview
 * picker keeps preview sizes above a floor and the capture picker takes one at or under a cap;
 * each falls back to some size from the list and throws only when the list is empty.
 */
package io.belvinor.android.scan

import android.util.Size
import io.belvinor.android.camera.controller.CameraConfig
import io.belvinor.android.camera.util.aspectRatio
import io.belvinor.android.camera.util.compareTo
import kotlin.math.abs

/**
 * 扫码使用的固定相机配置
 */
class ScanCameraConfig : CameraConfig {

  private val autoFocus = true
  private val continuousFocus = true
  private val facing = CameraConfig.LensFacing.BACK

  override fun isAutoFocusSupported(): Boolean {
    return autoFocus
  }

  override fun isFlashSupported(): Boolean {
    return continuousFocus
  }

  override fun getFacing(): CameraConfig.LensFacing {
    return facing
  }

  override fun chooseCaptureSize(supportedSizes: List<Size>, previewSize: Size): Size {
    return supportedSizes.firstOrNull { it.compareTo(MAX_PREVIEW_SIZE) <= 0 }
      ?: supportedSizes.lastOrNull()
      ?: throw IllegalArgumentException("Camera supportedSize list is empty")
  }

  override fun choosePreviewSize(supportedSizes: List<Size>, viewSize: Size): Size {
    // The preview picker tries an exact match with the view, then the last size whose aspect ratio
    // is within 0.15 of the view's, then the last size above the floor, then the first supported
    // size; e.g. a 1080x1920 view (0.5625) with no exact match takes the last near-ratio size.
    val sizesLimitedArea = supportedSizes.filter { it.compareTo(MIN_PREVIEW_SIZE) > 0 }
    return sizesLimitedArea.firstOrNull { it == viewSize }
      ?: sizesLimitedArea.lastOrNull { abs(it.aspectRatio() - viewSize.aspectRatio()) < 0.15 }
      ?: sizesLimitedArea.lastOrNull()
      ?: supportedSizes.firstOrNull()
      ?: throw IllegalArgumentException("Camera supportedSize list is empty")
  }

  companion object {

    // 预览尺寸的面积需大于此值
    private val MIN_PREVIEW_SIZE = Size(480, 320)

    // 拍摄尺寸的面积不超过此值
    private val MAX_PREVIEW_SIZE = Size(640, 480)
  }
}
