/*
 * Chooses the controller implementation: Camera2Preview when DebugFlags.traceEnabled is set,
 * otherwise Camera1Controller, each built from the same context, config, texture view and
 * callback.
 */
package io.belvinor.android.camera

import android.content.Context
import android.view.TextureView
import io.belvinor.android.camera.controller.BaseCameraController
import io.belvinor.android.camera.controller.CameraCallback
import io.belvinor.android.camera.controller.CameraConfig
import io.belvinor.android.camera.util.DebugFlags

object CameraControllerFactory {

    fun create(
        context: Context,
        strategy: CameraConfig,
        textureView: TextureView,
        callback: CameraCallback
    ): BaseCameraController {
        if (DebugFlags.traceEnabled) {
            return Camera2Preview(context, strategy, textureView, callback)
        }
        return Camera1Controller(context, strategy, textureView, callback)
    }
}
