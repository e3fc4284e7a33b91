/*
 * Process-wide logger that writes to Android Log under one fixed tag and stays silent until
 * setEnabled(true) is called. Every level method goes through runIfEnabled, so nothing reaches Log
 * while the logger is disabled. Both error and severe log at error level, and exception logs the
 * throwable's message together with its stack trace.
 */
package io.belvinor.android.podcast.utils.log

import android.util.Log

object Logger2 {
  private const val tag: String = "Podcast Logger"
  private var enabled: Boolean = false

  fun setEnabled(isEnabled: Boolean) {
    Logger2.enabled = isEnabled
  }

  fun debug(msg: String) {
    runIfEnabled {
      Log.d(tag, msg)
    }
  }

  fun error(msg: String) {
    runIfEnabled {
      Log.e(tag, msg)
    }
  }

  fun exception(throwable: Throwable) {
    runIfEnabled {
      Log.e(tag, throwable.message, throwable)
    }
  }

  fun info(msg: String) {
    runIfEnabled {
      Log.i(tag, msg)
    }
  }

  fun warn(msg: String) {
    runIfEnabled {
      Log.w(tag, msg)
    }
  }

  fun verbose(msg: String) {
    runIfEnabled {
      Log.v(tag, msg)
    }
  }

  fun severe(msg: String) {
    runIfEnabled {
      Log.e(tag, msg)
    }
  }

  private fun runIfEnabled(block: () -> Unit) {
    if (enabled) {
      block.invoke()
    }
  }
}
