/*
 * Hosts a camera preview in a fragment and ties the camera controller to the fragment and texture
 * lifecycle. onViewCreated builds the controller through CameraControllerFactory with the
 * subclass's config and this as callback. onResume starts the camera at once if the surface
 * texture exists, otherwise it waits for onSurfaceTextureAvailable; onPause stops it, and
 * onDestroy releases it. The started Camera2 is kept for subclasses through getCamera. Size
 * changes of the texture view update the controller's visible crop, and toNormalizedRect maps
 * screen rectangles into fractions of the view.
 */
package io.belvinor.android.camera.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.belvinor.android.camera.CameraControllerFactory
import io.belvinor.android.camera.binding.CameraFragmentBinding
import io.belvinor.android.camera.util.DebugFlags
import io.belvinor.android.camera.util.Logger2
import io.belvinor.android.camera.util.isNexus5X
import io.belvinor.android.camera.view.AutoFitTextureView

abstract class CameraFragment : Fragment(), TextureView.SurfaceTextureListener, CameraCallback {

    protected lateinit var binding: CameraFragmentBinding
    private var cameraManager: BaseCameraController? = null
    private var camera: Camera2? = null
    protected lateinit var autoFitTextureView: AutoFitTextureView

    @SuppressLint("CheckResult")
    private fun initCameraManagerCrop(width: Int, height: Int) {
        // Finds the part of the texture lying inside its parent, in texture pixels, then stores it
        // as 0–1 fractions. Example: a 1000x2000 texture at left -100 in an 800x2000 parent gives
        // roi (100, 0, 900, 2000) and fractions (0.1, 0, 0.9, 1).
        val parent = autoFitTextureView.parent as View
        val left = -autoFitTextureView.left
        val top = -autoFitTextureView.top
        val right = parent.width + left
        val bottom = parent.height + top
        val roi = Rect(0, 0, width, height)
        // The result of intersect is ignored; with no overlap roi keeps the full texture, giving
        // (0, 0, 1, 1).
        roi.intersect(left, top, right, bottom)
        cameraManager?.visibleRectInTexture?.set(
                roi.left.toFloat() / width,
                roi.top.toFloat() / height,
                roi.right.toFloat() / width,
                roi.bottom.toFloat() / height
        )
    }

    override fun onCameraStarted(camera: Camera2, cameraSpec: CameraCapabilities) {
        this.camera = camera
        binding.textureView.setAspectRatio(cameraSpec.previewSize)
        if (DebugFlags.logEnabled) {
            binding.tvDebugInfo.visibility = View.VISIBLE
            binding.tvDebugInfo.text = cameraSpec.toString()
        }
    }

    override fun onCameraError(exception: CameraException) {
        Logger2.error(exception)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CameraFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraManager?.destroyController()
        cameraManager = null
        camera = null
    }

    override fun onPause() {
        super.onPause()
        // Without a surface, the pending listener is removed so onSurfaceTextureAvailable cannot
        // start the camera while paused.
        if (autoFitTextureView.surfaceTexture != null) {
            cameraManager?.stopCamera()
        } else {
            autoFitTextureView.surfaceTextureListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoFitTextureView.surfaceTexture != null) {
            cameraManager?.startCamera()
        } else {
            autoFitTextureView.surfaceTextureListener = this
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        cameraManager?.startCamera()
        // Unregisters after the first start; later starts go through onResume.
        autoFitTextureView.surfaceTextureListener = null
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the surface itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autoFitTextureView = binding.textureView
        createOverlayView(requireContext())?.let { overlayView ->
            binding.root.addView(overlayView)
        }
        // Releases any controller left from an earlier view before replacing it.
        this.cameraManager?.destroyController()
        val cameraManager = CameraControllerFactory.create(
                requireContext(),
                createCameraConfig(),
                autoFitTextureView,
                this
        )
        // Subclasses see the new controller before the field points to it.
        onCameraManagerReady(cameraManager)
        this.cameraManager = cameraManager
        autoFitTextureView.onSizeChanged = { width, height ->
            initCameraManagerCrop(width, height)
        }
    }

    protected abstract fun createCameraConfig(): CameraConfig

    override fun onCameraReleased(camera: Camera2) {
    }

    protected open fun createOverlayView(context: Context): View? {
        return null
    }

    open fun onCameraManagerReady(cameraManager: BaseCameraController) {
    }

    protected fun getCamera(): Camera2? {
        return camera
    }

    fun toNormalizedRect(rectOfScreen: RectF): RectF {
        if (isNexus5X()) return RectF(1f, 1f, 1f, 1f)
        // x and y are relative to the parent, so the input must be in the parent's coordinates.
        // Example: a view at (0, 100), 1000x2000, maps rect (100, 300, 600, 1300) to (0.1, 0.1,
        // 0.6, 0.6).
        val offsetX = autoFitTextureView.x
        val offsetY = autoFitTextureView.y
        val normalizedRect = RectF(
                (rectOfScreen.left - offsetX) / autoFitTextureView.width.toFloat(),
                (rectOfScreen.top - offsetY) / autoFitTextureView.height.toFloat(),
                (rectOfScreen.right - offsetX) / autoFitTextureView.width.toFloat(),
                (rectOfScreen.bottom - offsetY) / autoFitTextureView.height.toFloat()
        )
        return normalizedRect
    }
}
