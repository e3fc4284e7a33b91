/*
 * Holds parallel lists of full and preview picture URLs plus a current position that its setter
 * keeps within bounds.
 */
package io.belvinor.android.podcast.app.picturemodel

data class PicturesInfo(
  val picUrlList: List<String>,
  val previewUrlList: List<String>
) {

  // index is clamped to [0, picUrlList.size]
  var index: Int = 0
    set(value) {
      field = value.coerceIn(0, picUrlList.size)
    }

}
