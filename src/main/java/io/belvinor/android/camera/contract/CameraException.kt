/*
 * Exception type for camera failures, carrying a message and an optional cause.
 */
package io.belvinor.android.camera.contract

class CameraException(message: String, e: Throwable?) : Exception(message, e)
