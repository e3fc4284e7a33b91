/*
 * Base for camera controllers: it tracks a CameraStatus, runs work on a started HandlerThread or
 * on mainHandler, and on failure drops both handlers' pending runnables before passing a
 * CameraException to cameraCallback. The ZoomTouchListener built in init calls back into the
 * subclass's openCamera. destroyController quits the processing thread, so later posts to
 * processingHandler do not run.
 */
package io.belvinor.android.camera.controller

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.TextureView
import io.belvinor.android.camera.util.Logger2
import io.belvinor.android.camera.view.ZoomTouchListener
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 统一的 Camera控制类
 */
abstract class BaseCameraController(
    val context: Context,
    val strategy: CameraConfig,
    val textureView: TextureView,
    val cameraCallback: CameraCallback,
    val tag: String
) : Camera2 {

    protected var listener: Camera2.FrameCallback? = null
    protected var frameListener: Camera2.BitmapCallback? = null

    val processor: CameraListener? = null

    protected var status = CameraStatus.IDLE

    protected val outputConfig: CameraConfig.LensFacing =
        strategy.getFacing()

    // 后台处理线程，任务经 processingHandler 投递到此线程执行
    private val processingThread = HandlerThread("" +
            "CameraProcessingThread").apply { start() }
    /**
     * Handler() binds to the looper of the constructing thread, so postToMainThread reaches the
     * main thread only if the controller is built there.
     */
    private val mainHandler = Handler()

    override fun startCamera() {
        logStatus("start")
        // Width and height are swapped: a 1080x1920 texture gives currentSize 1920x1080, and a
        // size already set is kept.
        if (currentSize.width == 0 && currentSize.height == 0) {
            currentSize = Size(textureView.height, textureView.width)
        }
    }

    override fun stopCamera() {
        logStatus("stop")
    }

    private val fullRect =
        RectF(0f, 0f, 1f, 1f)

    protected var currentSize = Size(0, 0)

    private inner class RectVetoObservable(
        initialValue: RectF
    ) : ObservableProperty<RectF>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: RectF, newValue: RectF): Boolean {
            // Only non-empty rects inside the unit square are accepted; RectF(0f, 0f, 1.2f, 1f) is
            // rejected and the old value stays. The initial empty RectF bypasses this check.
            return !(newValue.isEmpty || !fullRect.contains(newValue))
        }
    }

    var visibleRectInTexture: RectF
            by (RectVetoObservable(RectF()))


    /**
     * Returns true on a match; otherwise it logs a warning and returns null, never false.
     */
    protected fun checkStatusAllowed(vararg allowStatus: CameraStatus): Boolean? {
        for (s in allowStatus) {
            if (s == status) {
                return true
            }
        }
        Logger2.warn("CameraManager status is not ${allowStatus.joinToString(separator = " or ")}")
        return null
    }


    protected fun logStatus(message: String) {
        Logger2.debug("$tag,$status:$message")
    }

    override fun destroyController() {
        logStatus("onDestroy")
        processingThread.quit()
    }

    protected fun reportError(reason: String, cause: Throwable? = null) {
        // release runs first, so queued runnables on both handlers are dropped before the callback
        // hears of the error.
        release()
        val cameraException = CameraException(reason, cause)
        cameraCallback.onCameraError(cameraException)
        Logger2.error(cameraException)
    }

    protected open fun release() {
        logStatus("onRelease")
        processingHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
    }

    protected abstract fun openCamera()

    protected fun postToMainThread(runnable: () -> Unit) {
        mainHandler.post(Runnable { runnable() })
    }

    /**
     * Initialised after processingThread in declaration order, so its looper already exists.
     */
    protected val processingHandler = Handler(processingThread.looper)

    init {
        ZoomTouchListener(
            textureView,
            open = {
                openCamera()
            },
            sizeSetter = { zoom ->
                if (strategy.isFlashSupported()) {
                    handleZoom(zoom)
                }
            }
        )
    }

   protected fun postToProcessingThread(runnable: () -> Unit) {
        processingHandler.post(Runnable { runnable() })
    }

    enum class CameraStatus {
        IDLE,
        PREPARING,
        READY

    }
}
