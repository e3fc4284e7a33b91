/*
 * Receives camera start with its capabilities, release, and errors from a controller.
 */
package io.belvinor.android.camera.controller

interface CameraCallback {
    fun onCameraStarted(camera: Camera2, cameraSpec: CameraCapabilities)

    fun onCameraReleased(camera: Camera2)

    fun onCameraError(exception: CameraException)
}
