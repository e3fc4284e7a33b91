/*
 * Pairs a picture URL and optional preview URL with a mutable loaded flag.
 */
package io.belvinor.android.podcast.app.picture

data class Picture(
  val url: String,
  val previewUrl: String?
) {

  /**
   * Declared in the body, so equals, hashCode and copy ignore it.
   */
  var loaded = false

}
