/*
 * Wraps a nullable status string and declares four known status constants.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class OrderStatus(var status: String? = null) {
  /**
   * These are compile-time constants, so each use inlines the literal string.
   */
  object Status {
    const val PENDING = "PENDING"
    const val CLOSED = "CLOSED"
    const val COMPLETE = "COMPLETE"
    const val FAILED = "FAILED"
  }
}
