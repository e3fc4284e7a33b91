/*
 * Supplies camera choices: lens facing, autofocus and flash support, and picking capture and
 * preview sizes from candidates for a target size.
 */
package io.belvinor.android.camera.controller

import android.util.Size

interface CameraConfig {

    fun isAutoFocusSupported(): Boolean

    fun getFacing(): LensFacing

    fun chooseCaptureSize(choices: List<Size>, targetSize: Size): Size

    fun isFlashSupported(): Boolean

    fun choosePreviewSize(choices: List<Size>, targetSize: Size): Size

    enum class LensFacing {
        BACK,
        FRONT
    }
}
