package io.belvinor.android.scan

import io.belvinor.android.camera.controller.CameraException

/**
 * 接收处理结果的调用串行化于主线程，或者说 Handler 所在的线程，Looper.getMainLooper()
 */
interface ScanCallback {

  /**
   *  识别到二维码时回调
   *  @param text 识别到的文字
   */
  fun onScanned(text: String)

  /**
   *  错误回调
   *  @param exception 相机异常
   */
  fun onError(exception: CameraException)
}
