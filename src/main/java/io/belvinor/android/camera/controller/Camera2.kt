/*
 * Controls a camera's lifecycle and zoom, and delivers each preview frame as raw bytes with width
 * and height to a registered FrameCallback.
 */
package io.belvinor.android.camera.controller

import android.graphics.Bitmap

interface Camera2 {
    fun startCamera()

    fun stopCamera()

    fun destroyController()

    fun setFrameCallback(frameCallback: FrameCallback)

    fun getZoom(): Float

    fun handleZoom(
            zoom: Float, maxZoomRatio: Float? = null)

    interface BitmapCallback {
        fun onBitmap(bitmap: Bitmap)
    }

    interface FrameCallback {
        fun onFrame(data: ByteArray, width: Int, height: Int)
    }
}
