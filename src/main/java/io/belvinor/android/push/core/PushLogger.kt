/*
 * Wraps android.util.Log under the fixed tag "ifpush"; logError defaults to an empty message and
 * no throwable.
 */
package io.belvinor.android.push.core

import android.util.Log

object PushLogger {
    fun logDebug(msg: String) {
        Log.d("ifpush", msg)
    }

    fun logError(msg: String = "", e: Throwable? = null) {
        Log.e("ifpush", msg, e)
    }

    fun logInfo(msg: String) {
        Log.i("ifpush", msg)
    }
}
