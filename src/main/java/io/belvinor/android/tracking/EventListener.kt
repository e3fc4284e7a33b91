package io.belvinor.android.tracking

import com.google.protobuf.u0

/**
 * SensorsTracker calls this after sdk.track, and any exception thrown here is swallowed.
 */
fun interface EventListener {
    fun onEvent(eventName: String, event: u0)
}
