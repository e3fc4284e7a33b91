/*
 * Order request: pid and payProvider are required, usage may be null, and count defaults to 0.
 */
package io.belvinor.android.podcast.remote.model

data class CreateOrderParams(
  val pid: String,
  val payProvider: String,
  val usage: String?,
  val count: Int = 0
)
