/*
 * Runs a Camera2 preview on a TextureView and captures single YUV frames and JPEG stills through
 * two ImageReaders. Status moves from IDLE to PREPARING to READY and back: startCamera picks a
 * camera, sizes and readers and opens the device; deviceStateCallback.onOpened hands the device to
 * onDeviceOpened, which builds a session over the preview, YUV and JPEG surfaces;
 * sessionStateCallback.onConfigured starts the repeating preview, sets READY and reports
 * capabilities. Every preview and still request reads the shared cropRegion, which handleZoom
 * reshapes. Each delivered frame or bitmap clears its listener, so a callback fires once per
 * request, and release tears everything down to IDLE.
 */
package io.belvinor.android.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.ImageReader
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.core.content.ContextCompat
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
import kotlin.LazyThreadSafetyMode.NONE

class Camera2Preview(
  context: Context,
  strategy: CameraConfig,
  textureView: TextureView,
  callback: CameraCallback
) : BaseCameraController(context, strategy, textureView, callback, "Camera2"), Camera2 {

    /**
     * Unsynchronized lazy (NONE), so the first access should come from a single thread; the !!
     * throws if the context yields no CameraManager.
     */
    private val cameraManagerLazy by lazy(NONE) {
        ContextCompat.getSystemService(context, CameraManager::class.java)!!
    }
    private val cameraManager: CameraManager
        get() = cameraManagerLazy

    // camera
    private lateinit var previewSize: Size
    private lateinit var yuvImageSize: Size
    private lateinit var jpegImageSize: Size
    private lateinit var supportedPreviewSizes: List<Size>
    private lateinit var yuvImageReader: ImageReader
    private lateinit var jpegImageReader: ImageReader
    private var captureSession: CameraCaptureSession? = null

    private var cameraDevice: CameraDevice? = null

    /**
     * Absolute zoom factor where 1 means the full sensor area; startCamera resets it to 1 and
     * handleZoom keeps it within cameraZoomCalc.
     */
    private var zoomRatio = 0F
    private lateinit var cameraZoomCalc: FloatRange
    private lateinit var cameraOption: CameraOption
    /**
     * One Rect mutated in place and read by every preview and capture request, so a zoom change
     * reaches later requests without any other bookkeeping.
     */
    private val cropRegion = Rect()

    @SuppressLint("MissingPermission")
    override fun startCamera() {
        super.startCamera()
        // Starting is a no-op unless the controller is IDLE, which prevents a second open while
        // one is PREPARING or READY.
        checkStatusAllowed(CameraStatus.IDLE) ?: return
        processor?.onStartOpen()

        // get camera
        try {
            // Throws IllegalStateException when no camera has the wanted lens facing with all
            // needed characteristics; the error is reported and start is abandoned.
            cameraOption = CameraOption
              .findCamera(cameraManager, getLensFacingValue(outputConfig))
        } catch (th: Throwable) {
            reportError("get camera config failed.", th)
            return
        }
        // Resets the crop to the full active array and the zoom to 1, so a restarted camera never
        // keeps the previous session's zoom.
        cropRegion.set(cameraOption.sensorRect)
        zoomRatio = 1F
        cameraZoomCalc = FloatRange(1F, cameraOption.maxZoom)

        // config
        runCatching { configureSizes() }
          .onFailure {
              reportError("Could not init size.")
              return
          }

        // Readers must exist before the device opens, because onDeviceOpened passes their surfaces
        // to the capture session.
        createImageReaders()

        try {
            cameraManager
              .openCamera(cameraOption.cameraId, deviceStateCallback, null)
            // Set only after openCamera returns; onOpened closes any device that arrives while the
            // status is not PREPARING.
            status = CameraStatus.PREPARING
        } catch (e: CameraAccessException) {
            reportError("Camera open failed.", e)
        }
    }

    override fun stopCamera() {
        super.stopCamera()
        // Allowed from PREPARING as well, so a pending open can be cancelled; release sets IDLE
        // and the late onOpened then closes the device.
        checkStatusAllowed(CameraStatus.PREPARING, CameraStatus.READY) ?: return
        release()
    }

    override fun openCamera() {
        checkStatusAllowed(CameraStatus.READY) ?: return
        // Sends a single request that starts an autofocus scan and an AE precapture sequence on
        // the preview surface, keeping the current crop; nothing happens without a configured
        // session.
        cameraDevice?.apply {
            val captureBuilder = createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureBuilder.set(
              CaptureRequest.CONTROL_AF_MODE,
              CameraMetadata.CONTROL_AF_MODE_AUTO
            )
            captureBuilder.set(
              CaptureRequest.CONTROL_AF_TRIGGER,
              CameraMetadata.CONTROL_AF_TRIGGER_START
            )
            captureBuilder.set(
              CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
              CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )
            captureBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion)
            captureBuilder.addTarget(Surface(textureView.surfaceTexture))
            val captureRequest = captureBuilder.build()
            captureSession?.let {
                it.capture(captureRequest, null, null)
            }
        }
    }

    /**
     * Converts the absolute zoomRatio back to a fraction within the range 1 to the camera's
     * maximum digital zoom.
     */
    override fun getZoom(): Float = cameraZoomCalc.toFraction(zoomRatio)

    override fun setFrameCallback(callback: Camera2.FrameCallback) {
        // The provider attaches the callback and returns the YUV surface only when no frame
        // request is pending; returning null skips the capture, so an overlapping request is
        // dropped rather than queued.
        takePicture {
            if (listener == null) {
                processor?.onFrameRequested()
                listener = callback
                yuvImageReader.surface
            } else {
                null
            }
        }
    }

    override fun handleZoom(scale: Float, maxScale: Float?) {
        checkStatusAllowed(CameraStatus.READY) ?: return
        val rect = cameraOption.sensorRect
        // Maps the requested fraction into the range 1 to maxZoom, then caps it at maxScale if one
        // is given.
        zoomRatio = cameraZoomCalc.fromFraction(scale)
        if (maxScale != null && zoomRatio > maxScale) {
            zoomRatio = maxScale
        }
        // Crop size shrinks by the ratio and is centred by insetting half the difference on each
        // side. For example, a 4000x3000 sensor at ratio 2 gives minW 2000 and minH 1500, an inset
        // of 1000 and 750, and a crop from (1000,750) to (3000,2250).
        val minW = (rect.width() / zoomRatio).toInt()
        val minH = (rect.height() / zoomRatio).toInt()
        val difW = (rect.width() - minW) / 2
        val difH = (rect.height() - minH) / 2
        cropRegion.set(rect)
        cropRegion.inset(difW, difH)
        // Replaces the repeating preview request so the new crop is visible immediately; still
        // captures read cropRegion when they are built.
        captureSession?.let { setRepeatingPreview(it) }
    }

    override fun release() {
        super.release()
        // Checked before status is reset to IDLE below, so onCameraReleased fires only when the
        // camera had reached READY.
        val running = checkStatusAllowed(CameraStatus.READY) == true
        captureSession?.apply {
            stopRepeating()
            close()
        }
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        // Readers may not exist if startCamera failed before createImageReaders, hence the
        // initialization checks.
        if (::yuvImageReader.isInitialized) yuvImageReader.close()
        if (::jpegImageReader.isInitialized) jpegImageReader.close()
        listener = null
        frameListener = null
        status = CameraStatus.IDLE
        if (running) {
            cameraCallback.onCameraReleased(this)
        }
    }

    private fun applyDefaultSettings(
      captureBuilder: CaptureRequest.Builder
    ) {
        // Continuous-picture autofocus is used only when the strategy reports autofocus support;
        // auto-exposure is always on.
        if (strategy.isAutoFocusSupported()) {
            captureBuilder.set(
              CaptureRequest.CONTROL_AF_MODE,
              CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
        }
        captureBuilder.set(
          CaptureRequest.CONTROL_AE_MODE,
          CaptureRequest.CONTROL_AE_MODE_ON
        )
    }

    private fun getOutputSizes(
      streamConfigurationMap: StreamConfigurationMap,
      format: Int
    ): List<Size>? {
        return streamConfigurationMap.getOutputSizes(format)?.toList()
    }

    private fun getSurfaceTextureSizes(
      streamConfigurationMap: StreamConfigurationMap
    ): List<Size>? {
        return streamConfigurationMap
          .getOutputSizes(SurfaceTexture::class.java)
          ?.toList()
    }

    /**
     * Sorts every size list with SizeComparator before the strategy chooses from it.
     */
    private val previewSizeFilter = { list: List<Size> ->
        list.sortedWith(SizeComparator)
          .toList()
    }

    /**
     * Runs after findCamera, since it reads cameraOption. The preview size is chosen first because
     * the YUV and JPEG sizes are each picked relative to it.
     */
    private fun configureSizes() {
        val map = cameraOption.streamConfigMap

        val surfaceSizes = getSurfaceTextureSizes(map)?.let(previewSizeFilter)
        val yuvSizes = getOutputSizes(map, ImageFormat.YUV_420_888)?.let(previewSizeFilter)
        val jpegSizes = getOutputSizes(map, ImageFormat.JPEG)?.let(previewSizeFilter)

        // A format without output sizes makes the whole configuration fail instead of leaving a
        // lateinit size unset.
        if (surfaceSizes == null || yuvSizes == null || jpegSizes == null) {
            throw IllegalStateException("Could not init size.")
        }

        previewSize = strategy.choosePreviewSize(
          surfaceSizes,
          currentSize,
        )
        yuvImageSize = strategy.chooseCaptureSize(
          yuvSizes,
          previewSize
        )
        jpegImageSize = strategy.chooseCaptureSize(
          jpegSizes,
          previewSize
        )
        supportedPreviewSizes = surfaceSizes
    }

    private fun createImageReaders() {
        // Each reader holds at most one image, and its callbacks run on processingHandler.
        yuvImageReader =
            ImageReader.newInstance(
              yuvImageSize.width,
              yuvImageSize.height,
              ImageFormat.YUV_420_888,
              1
            ).apply {
                setOnImageAvailableListener(yuvListener, processingHandler)
            }

        jpegImageReader =
            ImageReader.newInstance(
              jpegImageSize.width,
              jpegImageSize.height,
              ImageFormat.JPEG,
              1
            ).apply {
                setOnImageAvailableListener(jpegListener, processingHandler)
            }
    }

    /**
     * Creates a listener that copies the first plane of each image and passes it to [block].
     */
    private fun createImageListener(
      block: (ByteArray, Int, Int) -> Unit
    ) = ImageReader.OnImageAvailableListener {
        // Frames arriving outside READY are not acquired and never reach block.
        checkStatusAllowed(CameraStatus.READY) ?: return@OnImageAvailableListener
        val image = it.acquireLatestImage() ?: return@OnImageAvailableListener
        // The bytes of the first plane are copied into a new array so the image can be closed
        // right after block returns, even though the listeners pass the data on to another posted
        // task. The image is closed only when the first plane and its buffer exist.
        image.planes.firstOrNull()
          ?.buffer
          ?.let { buffer ->
              block(
                ByteArray(buffer.capacity()).also { byteArray -> buffer.get(byteArray) },
                image.width,
                image.height
              )
              image.close()
          }
    }

    private fun takePicture(surfaceProvider: () -> Surface?) {
        // The provider runs only when READY with a configured session, so it never attaches a
        // listener that no capture would satisfy.
        checkStatusAllowed(CameraStatus.READY) ?: return
        captureSession?.let { session ->
            surfaceProvider()?.let surface@{ surface ->
                try {
                    val captureRequest = session.device.createCaptureRequest(
                      CameraDevice.TEMPLATE_STILL_CAPTURE
                    )
                    applyDefaultSettings(captureRequest)
                    captureRequest.addTarget(surface)
                    // The still uses the same crop as the preview, so the captured area matches
                    // the zoomed view.
                    captureRequest.set(CaptureRequest.SCALER_CROP_REGION, cropRegion)

                    session.capture(captureRequest.build(), null, null)
                } catch (e: CameraAccessException) {
                    reportError("take picture failed")
                }
            }
        }
    }

    private val jpegListener = createImageListener { byteArray, _, _ ->
        processor?.onPictureAvailable()
        val decoded = BitmapFactory.decodeByteArray(
          byteArray,
          0,
          byteArray.size
        )
        // Back-camera frames are rotated 90 degrees; front-camera frames are rotated -90 degrees
        // and mirrored. When visibleRectInTexture is set, the result is then cropped to it.
        var bitmap = if (outputConfig == LensFacing.BACK) {
            BitmapUtils.rotateAndMirror(decoded, 90F)
        } else {
            BitmapUtils.rotateAndMirror(decoded, -90F, true)
        }
        if (!visibleRectInTexture.isEmpty) {
            bitmap = BitmapUtils.crop(bitmap, visibleRectInTexture)
        }

        processor?.onPictureProcessed()
        // Delivers the bitmap once and clears frameListener, so each still reaches its listener a
        // single time.
        postToProcessingThread {
            frameListener?.onBitmap(bitmap)
            frameListener = null
        }
    }

    private val deviceStateCallback = object : CameraDevice.StateCallback() {
        override fun onDisconnected(camera: CameraDevice) {
            reportError("Camera disconnected.")
        }

        override fun onError(
          camera: CameraDevice,
          error: Int
        ) {
            reportError("Camera open failed, error=$error")
        }

        override fun onOpened(camera: CameraDevice) {
            // A device opening after stopCamera or release (status no longer PREPARING) is closed
            // at once instead of being kept.
            if (status != CameraStatus.PREPARING) {
                camera.close()
                return
            }
            processor?.onCameraOpened()
            cameraDevice = camera
            onDeviceOpened(camera)
        }
    }

    /**
     * Builds a fresh preview request from the current cropRegion and the default settings; it is
     * called when the session starts and after each zoom change.
     */
    private fun setRepeatingPreview(session: CameraCaptureSession) {
        val previewRequest = session.device.createCaptureRequest(
          CameraDevice.TEMPLATE_PREVIEW
        ).apply {
            applyDefaultSettings(this)
            set(CaptureRequest.SCALER_CROP_REGION, cropRegion)
            addTarget(Surface(textureView.surfaceTexture))
        }.build()

        session.setRepeatingRequest(
          previewRequest,
          null,
          null
        )
    }

    private val sessionStateCallback = object : CameraCaptureSession.StateCallback() {
        override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
            reportError("Capture session configure failed")
        }

        override fun onConfigured(session: CameraCaptureSession) {
            try {
                // The preview must start before the session is stored and READY is set. If it
                // throws, the session stays unstored and the status stays PREPARING.
                setRepeatingPreview(session)
                captureSession = session
                status = CameraStatus.READY
                processor?.onSessionConfigured()
                cameraCallback.onCameraStarted(
                  this@Camera2Preview,
                  CameraCapabilities(
                    tag,
                    previewSize,
                    jpegImageSize,
                    supportedPreviewSizes,
                    cameraOption.maxZoom,
                  )
                )
            } catch (e: CameraAccessException) {
                reportError("Preview request failed.", e)
            }
        }
    }

    private fun onDeviceOpened(device: CameraDevice) {
        // Sets the texture buffer to the chosen preview size before the Surface is created, so the
        // preview stream has that size.
        textureView.surfaceTexture
          ?.setDefaultBufferSize(previewSize.width, previewSize.height)

        // All three targets must belong to the session, because a Camera2 capture request can only
        // target surfaces configured in its session.
        val surfaces = listOf(
          Surface(textureView.surfaceTexture),
          yuvImageReader.surface,
          jpegImageReader.surface
        )

        try {
            processor?.onCreateSession()
            device.createCaptureSession(surfaces, sessionStateCallback, null)
        } catch (e: CameraAccessException) {
            reportError("Camera create capture session failed.", e)
        }
    }

    /**
     * The value is chosen from outputConfig: BACK maps to the back lens and every other value to
     * the front lens.
     */
    private fun getLensFacingValue(lensFacing: LensFacing): Int =
        if (outputConfig == LensFacing.BACK) {
            CameraCharacteristics.LENS_FACING_BACK
        } else {
            CameraCharacteristics.LENS_FACING_FRONT
        }

    /**
     * Passes the raw first-plane bytes and the image dimensions to the pending FrameCallback once,
     * then clears it so setFrameCallback can accept the next one.
     */
    private val yuvListener = createImageListener { data, width, height ->
        processor?.onFrameAvailable()
        processor?.onFrameProcessed()
        postToProcessingThread {
            listener?.onFrame(
              data,
              width,
              height,
            )
            listener = null
        }
    }

    private class CameraOption private constructor(
      internal val cameraId: String,
      internal val streamConfigMap: StreamConfigurationMap,
      internal val sensorRect: Rect,
      internal val maxZoom: Float
    ) {
        companion object {

            /**
             * @throws [CameraAccessException] from [CameraManager].
             * @throws [IllegalStateException] if no camera matches [lensFacing].
             */
            @Throws(IllegalStateException::class, CameraAccessException::class)
            internal fun findCamera(
              cameraManager: CameraManager,
              lensFacing: Int
            ): CameraOption {
                // Returns the first camera with the requested facing that reports a stream
                // configuration map, an active array size and a maximum digital zoom. A matching
                // camera that lacks any of these is skipped.
                for (cameraId in cameraManager.cameraIdList) {

                    val characteristics =
                        cameraManager.getCameraCharacteristics(cameraId)

                    val direction = characteristics.get(CameraCharacteristics.LENS_FACING)
                    if (direction != null && direction == lensFacing) {
                        val map = characteristics
                          .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                          ?: continue
                        val sensorRect = characteristics
                          .get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
                          ?: continue
                        val maxZoom = characteristics
                          .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                          ?: continue
                        return CameraOption(
                          cameraId,
                          map,
                          sensorRect,
                          maxZoom
                        )
                    }
                }
                throw IllegalStateException("Not found valid camera.")
            }
        }
    }
}
