/*
 * Copies theme colors and the five image URL variants between stored data records and model
 * objects. Each field is passed by position, in the same order in both directions.
 */
package io.belvinor.android.podcast.model.mapper

import io.belvinor.android.podcast.database.persistence.podcast.dao2.ImageData
import io.belvinor.android.podcast.database.persistence.podcast.dao2.ThemeColorsData
import io.belvinor.android.podcast.remote.model.Image
import io.belvinor.android.podcast.remote.model.ThemeColors

/** Database to Model **/

fun ThemeColorsData.toThemeColors(): ThemeColors = ThemeColors(light, dark)

fun ImageData.toImage(): Image = Image(picUrl, largePicUrl, middlePicUrl, smallPicUrl, thumbnailUrl)

/** Model to Database **/

fun ThemeColors.toThemeColorsEntity() = ThemeColorsData(light, dark)

fun Image.toImageEntity() = ImageData(picUrl, largePicUrl, middlePicUrl, smallPicUrl, thumbnailUrl)
