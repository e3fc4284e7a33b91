/*
 * Five nullable URL strings, stored as prefixed columns wherever an entity embeds it.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao2

data class ImageData(
    val picUrl: String?,
    val largePicUrl: String?,
    val middlePicUrl: String?,
    val smallPicUrl: String?,
    val thumbnailUrl: String?
)
