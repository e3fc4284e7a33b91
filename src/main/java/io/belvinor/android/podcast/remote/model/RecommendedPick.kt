/*
 * Pairs an optional Pick with recommendation text and a tip, all null by default.
 */
package io.belvinor.android.podcast.remote.model

class RecommendedPick(
  var pick: Pick? = null,
  var recommendation: String? = null,
  var recommendationTip: String? = null,
)
