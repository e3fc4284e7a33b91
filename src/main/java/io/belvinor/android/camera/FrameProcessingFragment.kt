/*
 * Hands each camera preview frame to one background thread, where subclasses handle it in
 * processFrame. It registers itself as frame callback once the camera starts. The executor exists
 * from onViewCreated until onDestroyView, and frames arriving after shutdown are dropped.
 * adjustZoom raises zoom in rate-limited steps.
 */
package io.belvinor.android.camera

import android.os.Bundle
import android.view.View
import io.belvinor.android.camera.controller.Camera2
import io.belvinor.android.camera.controller.CameraCapabilities
import io.belvinor.android.camera.controller.CameraFragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

abstract class FrameProcessingFragment : CameraFragment(), Camera2.FrameCallback {

    companion object

    /**
     * Time in milliseconds of the last applied zoom step; adjustZoom spaces steps more than 300 ms
     * apart using it.
     */
    private var lastFrameTime: Long = 0

    private lateinit var executorService: ExecutorService

    override fun onCameraStarted(camera: Camera2, cameraSpec: CameraCapabilities) {
        super.onCameraStarted(camera, cameraSpec)
        camera.setFrameCallback(this)
    }

    override fun onFrame(data: ByteArray, width: Int, height: Int) {
        // A shutdown between this check and execute throws RejectedExecutionException, which is
        // caught, so the frame is simply dropped.
        if (!executorService.isShutdown) {
            try {
                executorService.execute {
                    processFrame(data, width, height)
                }
            } catch (e: RejectedExecutionException) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        executorService.shutdownNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One thread keeps processFrame calls sequential in arrival order; frames queue while it
        // is busy.
        executorService =
            Executors.newSingleThreadExecutor(ProcessFrameThreadFactory.instance)
    }

    abstract fun processFrame(data: ByteArray, width: Int, height: Int)

    fun adjustZoom() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastFrameTime > 300) {
            getCamera()?.run {
                // Example: zoom 0.7 becomes 0.9; at 0.9 the target 1.1 exceeds 1.0, so nothing
                // changes and lastFrameTime stays put.
                val targetZoom = getZoom() + 0.2f
                if (targetZoom <= 1.0f) {
                    getCamera()?.handleZoom(targetZoom, 4F)
                    lastFrameTime = currentTimeMillis
                }
            }
        }
    }

    fun detachFrameCallback() {
        getCamera()?.setFrameCallback(this)
    }

    private class ProcessFrameThreadFactory : ThreadFactory {
        companion object {
            val instance =
                ProcessFrameThreadFactory()
        }

        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "ProcessFrameThread")
        }
    }
}
