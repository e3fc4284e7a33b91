/*
 * Two optional color strings, light and dark, flattened into podcast rows.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao2

data class ThemeColorsData(
    var light: String? = null,
    var dark: String? = null
)
