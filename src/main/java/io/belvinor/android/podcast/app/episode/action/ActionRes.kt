/*
 * Holds the icon, label, optional description and enabled flag used to render one action row.
 */
package io.belvinor.android.podcast.app.episode.action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class ActionRes(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val descText: String? = null,
    val enable: Boolean = true
)
