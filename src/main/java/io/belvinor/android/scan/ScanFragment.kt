/*
 * Scans QR codes from camera frames, decoding each frame only inside the mask's visible area
 * mapped into frame coordinates. createOverlayView inflates the mask into scanBinding. Results are
 * posted to handler: a success resets the inactivity timer and reports the text, and a failure may
 * adjust zoom and re-arms the one-shot frame callback. createOverlayView must run before
 * processFrame, and onViewCreated before a success is posted, since both lateinit fields are read
 * there. onCameraError forwards camera errors to the callback after the base handling.
 */
package io.belvinor.android.scan

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import io.belvinor.android.camera.FrameProcessingFragment
import io.belvinor.android.camera.controller.CameraException
import io.belvinor.android.camera.util.applyTo
import io.belvinor.android.scan.mask.ScanMaskBinding
import io.belvinor.android.sdk.qrcode.QrScanner
import io.belvinor.android.sdk.qrcode.support.DecodeResult

class ScanFragment : FrameProcessingFragment() {

  private val handler: Handler = Handler()
  private var scanCallback: ScanCallback? = null
  private var maskRect: Rect? = null
  private lateinit var scanBinding: ScanMaskBinding
  private lateinit var inactivityTimer: InactivityTimer

  override fun onCameraError(exception: CameraException) {
    super.onCameraError(exception)
    scanCallback?.onError(exception)
  }

  override fun createOverlayView(context: Context): View {
    ScanMaskBinding
        .inflate(LayoutInflater.from(context))
        .apply { scanBinding = this }
        .run { return root }
  }

  override fun createCameraConfig(): ScanCameraConfig {
    return ScanCameraConfig()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops posted results so that no callback or timer reset runs after destroy.
    handler.removeCallbacksAndMessages(null)
  }

  override fun onResume() {
    super.onResume()
    scanBinding.scanMaskView.startScanAnimation()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // 无操作超时后自动退出
    inactivityTimer = InactivityTimer(requireContext()) { requireActivity().finish() }
    lifecycle.addObserver(inactivityTimer)
  }

  override fun processFrame(data: ByteArray, width: Int, height: Int) {
    // The mask rect is recomputed on every frame while it is null or empty, so an empty mapping is
    // retried rather than kept.
    if (maskRect == null || maskRect!!.isEmpty) {
      // 将遮罩的可见区域换算到帧图像的坐标系
      val windowRect = Rect(0, 0, width, height)
      maskRect = toNormalizedRect(scanBinding.scanMaskView.unmaskRect).applyTo(windowRect)
    }
    when (val result = QrScanner.decodeBytes(data, width, height, maskRect)) {
      is DecodeResult.Success -> handler.post {
        inactivityTimer.resetTimer()
        scanCallback?.onScanned(result.text)
      }
      is DecodeResult.Fail -> handler.post {
        // Only a not-found failure changes the zoom, but every failure asks for the next frame:
        // the frame callback is one-shot, and detachFrameCallback sets it again.
        if (result.isNotFound) {
          adjustZoom()
        }
        detachFrameCallback()
      }
    }
  }

  fun setScanCallback(callback: ScanCallback?) {
    this.scanCallback = callback
  }

  fun getScanCallback(): ScanCallback? {
    return scanCallback
  }

  /**
   * 每次开始识别都有可能调整相机配置，需要对配置进行复位
   */
  fun resetCamera() {
    getCamera()?.handleZoom(0f)
    detachFrameCallback()
  }
}
