/*
 * Two debug flags, both false, settable only inside this object.
 */
package io.belvinor.android.camera.util

object DebugFlags {
    var logEnabled=false
        get() = field
        private set
    var traceEnabled = false
        get() = field
        private set

}
