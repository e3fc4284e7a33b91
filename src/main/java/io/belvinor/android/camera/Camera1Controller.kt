/*
 * Drives a device camera through the android.hardware.Camera API under the base controller's
 * status-gated lifecycle. startCamera opens the camera for the configured lens, has the strategy
 * pick preview and picture sizes, applies parameters and registers one reusable preview buffer;
 * startPreview then sets status to READY and reports capabilities. Preview frames and pictures are
 * converted on the processing thread (NV21 rotation, or JPEG decode, rotate and crop) and
 * delivered once on the main thread, after which the listener is cleared. release undoes whichever
 * stage was reached and returns to IDLE.
 */
package io.belvinor.android.camera

import android.content.Context
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.util.Size
import android.view.TextureView
import io.belvinor.android.camera.controller.BaseCameraController
import io.belvinor.android.camera.controller.BaseCameraController.CameraStatus
import io.belvinor.android.camera.controller.Camera2
import io.belvinor.android.camera.controller.CameraCallback
import io.belvinor.android.camera.controller.CameraCapabilities
import io.belvinor.android.camera.controller.CameraConfig
import io.belvinor.android.camera.controller.CameraConfig.LensFacing
import io.belvinor.android.camera.util.BitmapUtils
import io.belvinor.android.camera.util.FloatRange
import io.belvinor.android.camera.util.SizeComparator
import io.belvinor.android.camera.util.isNexus5X

class Camera1Controller(
    context: Context,
    strategy: CameraConfig,
    textureView: TextureView,
    callback: CameraCallback
) : BaseCameraController(context, strategy, textureView, callback, "Camera1"),
    Camera2, Camera.PreviewCallback, Camera.PictureCallback {

    private lateinit var camera: Camera
    private var focusHandler: MotionDetector? = null
    private var autoFocusCallback: Camera.AutoFocusCallback? = null

    private lateinit var currentPreviewSize: Size
    private lateinit var previewSizeList: List<Size>
    private lateinit var currentPictureSize: Size
    private lateinit var pictureSizeList: List<Size>

    private lateinit var zoomCalc: FloatRange

    /**
     * Converts the current zoom index through zoomCalc, which startCamera builds over 0 to
     * maxZoom; being lateinit, it throws if called before that.
     */
    override fun getZoom(): Float = zoomCalc.toFraction(camera.parameters.zoom.toFloat())

    override fun setFrameCallback(callback: Camera2.FrameCallback) {
        (checkStatusAllowed(CameraStatus.READY) ?: return)
        // Only the first callback is kept; onPreviewFrame clears listener after one delivered
        // frame, so each registration yields at most one frame.
        if (this.listener != null) {
            return
        }
        this.listener = callback
        processor?.onFrameListenerSet()
    }

    override fun handleZoom(fraction: Float, max: Float?) {
        (checkStatusAllowed(CameraStatus.READY) ?: return)
        modifyParameters {
            if (it.isZoomSupported) {
                var idx = zoomCalc.fromFraction(fraction).toInt()
                // zoomRatios are percentages (100 means 1x), so max is scaled by 100 before
                // comparing.
                if (max != null && ((it.zoomRatios[idx]).toFloat() / 100) > max) {
                    // pick the highest ratio that does not exceed max
                    it.zoomRatios.listIterator(it.zoomRatios.size)
                        .apply {
                            idx = -1
                            while (hasPrevious()) {
                                if (previous().toFloat() <= max * 100) {
                                    // After previous() returns the element at index i, nextIndex()
                                    // equals i. Example: ratios [100,150,200,250] with max 2.0
                                    // skips 250 and stops on 200, giving idx 2.
                                    idx = nextIndex()
                                    break
                                }
                            }
                        }
                }
                it.zoom = idx
            }
        }
    }

    private fun getCameraId(): Int {
        return outputConfig.facingToCameraId()
    }

    private fun LensFacing.facingToCameraId(): Int {
        return if (this == LensFacing.BACK) {
            Camera.CameraInfo.CAMERA_FACING_BACK
        } else {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        }
    }

    /**
     * Both lists come back in reverse SizeComparator order; the preview size is chosen first
     * because the capture choice depends on it.
     */
    private fun loadSupportedSizes() {
        val cameraParameters = camera.parameters
        previewSizeList = cameraParameters.supportedPreviewSizes.map(SizeConverter)
            .let(SizeFilter)
        pictureSizeList = cameraParameters.supportedPictureSizes.map(SizeConverter)
            .let(SizeFilter)

        currentPreviewSize = strategy.choosePreviewSize(previewSizeList, currentSize)
        currentPictureSize = strategy.chooseCaptureSize(pictureSizeList, currentPreviewSize)
    }

    /**
     * Status becomes READY only after camera.startPreview succeeds; on failure it stays unchanged
     * and the error is reported.
     */
    private fun startPreview() {
        processor?.onPreviewStarting()
        try {
            camera.startPreview()
        } catch (t: Throwable) {
            return reportError(reason = "Camera start preview failed", cause = t)
        }
        status = CameraStatus.READY
        processor?.onPreviewStarted()

        val zoomList = camera.parameters.zoomRatios
        // With no zoom ratios the minimum falls back to 100, reported as 1.0.
        val minZoom = zoomList?.firstOrNull() ?: 100
        cameraCallback.onCameraStarted(
            this, CameraCapabilities(
                tag, currentPreviewSize, currentPictureSize, previewSizeList, minZoom / 100F,
                camera.parameters.supportedVideoSizes?.map { android.util.Size(it.width, it.height) }
                    ?: emptyList()
            )
        )
        camera.cancelAutoFocus()
        // Invoking the pending callback directly clears autoFocusCallback and restores the focus
        // mode saved by openCamera, so its guard does not block later requests.
        autoFocusCallback?.onAutoFocus(false, camera)
        // The motion detector exists only when continuous-picture focus is unavailable; focus is
        // triggered now and again on each movement.
        focusHandler?.let { handler ->
            openCamera()
            handler.onMovement = { openCamera() }
        }
    }

    /**
     * The block edits a parameters object that only takes effect when written back on the last
     * line.
     */
    private inline fun modifyParameters(block: (Camera.Parameters) -> Unit) {
        val parameters = camera.parameters
        block(parameters)
        camera.parameters = parameters
    }

    override fun startCamera() {
        super.startCamera()
        (checkStatusAllowed(CameraStatus.IDLE) ?: return)
        processor?.onCameraOpening()
        // Camera.open failing by exception or by returning null is reported the same way and
        // leaves status unchanged.
        val camera = try {
            Camera.open(getCameraId())
        } catch (t: Throwable) {
            return reportError("The camera did not open successfully", t)
        } ?: return reportError("The camera did not open successfully", null)
        processor?.onCameraOpened()
        this.camera = camera
        // PREPARING marks that a camera is held, which stopCamera and release check before
        // releasing it.
        status = CameraStatus.PREPARING

        camera.setPreviewTexture(textureView.surfaceTexture)
        try {
            loadSupportedSizes()
        } catch (t: Throwable) {
            return reportError("Could not find supported sizes", t)
        }

        modifyParameters {
            // zoomCalc is built here and read by getZoom and handleZoom.
            zoomCalc = FloatRange(0F, it.maxZoom.toFloat())
            it.setPreviewSize(currentPreviewSize.width, currentPreviewSize.height)
            it.setPictureSize(currentPictureSize.width, currentPictureSize.height)
            if (strategy.isAutoFocusSupported()) {
                if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE in it.supportedFocusModes) {
                    it.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                } else {
                    focusHandler = MotionDetector(context)
                    focusHandler?.startListening()
                }
            }
        }

        camera.setDisplayOrientation(
            if (isNexus5X()) {
                270
            } else {
                90
            }
        )
        // one NV21 frame of the preview size
        camera.addCallbackBuffer(ByteArray(currentPreviewSize.width * currentPreviewSize.height * 3 / 2))
        camera.setPreviewCallbackWithBuffer(this)
        startPreview()
    }

    override fun stopCamera() {
        super.stopCamera()
        (checkStatusAllowed(CameraStatus.PREPARING, CameraStatus.READY) ?: return)
        release()
    }

    /**
     * Runs one auto-focus cycle: the guard prevents overlapping cycles, the mode is switched to
     * auto, and the callback restores the previous mode and clears the guard.
     */
    override fun openCamera() {
        (checkStatusAllowed(CameraStatus.READY) ?: return)
        if (autoFocusCallback != null) return
        val parameters = camera.parameters
        if (Camera.Parameters.FOCUS_MODE_AUTO !in parameters.supportedFocusModes) return
        val oldMode = parameters.focusMode
        parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        camera.parameters = parameters

        autoFocusCallback = Camera.AutoFocusCallback { _, _ ->
            autoFocusCallback = null
            modifyParameters { it.focusMode = oldMode }
        }
        autoFocusCallback?.let { camera.autoFocus(it) }
    }

    /**
     * The rear lens is rotated 90 degrees; the front is rotated -90 and mirrored vertically. The
     * result is cropped to visibleRectInTexture when non-empty, and preview is restarted on the
     * main thread before frameListener is consumed once.
     */
    override fun onPictureTaken(data: ByteArray, camera: Camera) {
        (checkStatusAllowed(CameraStatus.READY) ?: return)
        postToProcessingThread {
            processor?.onPictureProcessingStarted()
            val bmp = BitmapFactory.decodeByteArray(data, 0, data.size)
            var rotated = if (outputConfig == LensFacing.BACK) {
                BitmapUtils.rotateAndMirror(bmp, 90F)
            } else {
                BitmapUtils.rotateAndMirror(
                    bmp,
                    -90F,
                    mirrorV = true
                )
            }
            if (!visibleRectInTexture.isEmpty) {
                rotated = BitmapUtils.crop(rotated, visibleRectInTexture)
            }
            processor?.onPictureProcessed()
            postToMainThread {
                startPreview()
                frameListener?.onBitmap(rotated)
                frameListener = null
            }
        }
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera?) {
        (checkStatusAllowed(CameraStatus.READY) ?: return)
        // Without a listener the buffer is returned at once so preview frames keep flowing.
        if (listener == null) {
            camera?.addCallbackBuffer(data)
            return
        }
        postToProcessingThread {
            processor?.onFrameProcessingStarted()
            val rotated = BitmapUtils.rotateNv21(data, currentPreviewSize.width, currentPreviewSize.height)
            // Width and height are swapped for the rotated frame, so a 1280x720 preview yields a
            // 720x1280 frame.
            val frameW = currentPreviewSize.height
            val frameH = currentPreviewSize.width
            // The buffer is handed back only after rotateNv21 has read it, so the camera cannot
            // overwrite it mid-conversion.
            camera?.addCallbackBuffer(data)
            processor?.onFrameProcessed()
            postToMainThread {
                listener?.onFrame(rotated, frameW, frameH)
                listener = null
            }
        }
    }

    override fun release() {
        super.release()
        // Preview is stopped only when READY; the camera itself is released for PREPARING or
        // READY, and onCameraReleased fires only if it was READY.
        val isRunning = checkStatusAllowed(CameraStatus.READY) == true
        if (isRunning) {
            with(camera) {
                stopPreview()
                setOneShotPreviewCallback(null)
            }
        }

        listener = null
        frameListener = null
        val hadCamera = checkStatusAllowed(CameraStatus.PREPARING, CameraStatus.READY) == true
        if (hadCamera) {
            focusHandler?.stopListening()
            focusHandler = null
            camera.release()
        }
        status = CameraStatus.IDLE
        if (isRunning) {
            cameraCallback.onCameraReleased(this)
        }
    }

    /**
     * Converts a camera size into an android.util.Size with the same width and height.
     */
    private object SizeConverter : (Camera.Size) -> Size {
        override fun invoke(it: Camera.Size) = Size(it.width, it.height)
    }

    /**
     * Returns the sizes sorted by SizeComparator and then reversed; none are removed.
     */
    private object SizeFilter : (List<Size>) -> List<Size> {
        override fun invoke(sizes: List<Size>): List<Size> {
            return sizes.sortedWith(SizeComparator).reversed()
        }
    }
}
