/*
 * Exception for camera failures, carrying a message and an optional cause.
 */
package io.belvinor.android.camera.controller

class CameraException(message: String, throwable: Throwable?) : Exception(message, throwable)
