/*
 * Holds a collection's id, title, description and target type; the two flags compare targetType
 * with fixed strings.
 */
package io.belvinor.android.podcast.remote.model

class CollectionInfo(
  var id: String? = null,
  var targetType: String? = null,
  var title: String? = null,
  var description: String? = null
) {
  val isEpiColl: Boolean
    get() = targetType == "EPISODE"
  val isPodColl: Boolean
    get() = targetType == "PODCAST"
}
