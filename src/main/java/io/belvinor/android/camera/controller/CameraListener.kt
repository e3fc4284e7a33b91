package io.belvinor.android.camera.controller

/**
 * Observes the steps a camera controller goes through, e.g. to trace their timing. Every callback
 * defaults to doing nothing.
 */
interface CameraListener {
    fun onStartOpen() {}

    fun onCameraOpening() {}

    fun onCameraOpened() {}

    fun onCreateSession() {}

    fun onSessionConfigured() {}

    fun onPreviewStarting() {}

    fun onPreviewStarted() {}

    fun onFrameListenerSet() {}

    fun onFrameRequested() {}

    fun onFrameAvailable() {}

    fun onFrameProcessingStarted() {}

    fun onFrameProcessed() {}

    fun onPictureAvailable() {}

    fun onPictureProcessingStarted() {}

    fun onPictureProcessed() {}
}
