/*
 * A censor result passes only when its level equals "PASS" exactly.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.CensorResult

val CensorResult.isPass: Boolean
  get() = level == "PASS"
