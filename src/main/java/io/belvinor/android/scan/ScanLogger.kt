/*
 * Writes debug and warning logs under one tag. Both are gated by Log.isLoggable at DEBUG level, so
 * warnings are dropped whenever debug logging is off.
 */
package io.belvinor.android.scan

import android.util.Log

object ScanLogger {

  private const val TAG = "belvinor.Scan"

  private fun isLoggable(): Boolean {
    return Log.isLoggable(TAG, Log.DEBUG)
  }

  fun logDebug(message: String) {
    if (isLoggable()) {
      Log.d(TAG, message)
    }
  }

  fun logWarning(message: String) {
    if (isLoggable()) {
      Log.w(TAG, message)
    }
  }
}
