package io.belvinor.android.camera.util

import android.util.Log

object Logger2 {
    /**
     * Log.isLoggable defaults to INFO. Nothing is logged until the "belvinor.Camera" tag is set to
     * DEBUG or lower.
     */
    private fun isLoggable(): Boolean = android.util.Log.isLoggable("belvinor.Camera", android.util.Log.DEBUG)

    fun debug(message: String) {
        if (isLoggable()) {
            Log.d("belvinor.Camera", message)
        }
    }

    fun error(e: Exception) {
        if (isLoggable()) {
            Log.e("belvinor.Camera", "Exception", e)
        }
    }

    fun warn(message: String) {
        if (isLoggable()) {
            Log.w("belvinor.Camera", message)
        }
    }
}
