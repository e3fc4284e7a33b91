/*
 * Fixed dialog choices: modes 0 to 2 with their title strings, and cap values paired with labels
 * computed once when the object loads.
 */
package io.belvinor.android.podcast.app.download.setting.model

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.download.setting.data.DownloadSizeFormatter

object DownloadSettingOptions {

    /**
     * Keys are the stored mode values, and insertion order sets the order of choices in the mode
     * dialog.
     */
    val modeTitleIds: Map<Int, Int> = mapOf(
            0 to R.string.auto_download_mode_disable,
            1 to R.string.auto_download_mode_wifi,
            2 to R.string.auto_download_mode_all
    )

    // -1 stands for no limit
    val maxSpaceOptions: List<Pair<Float, String>> = listOf(
            0.5f,
            1f,
            2f,
            5f,
            10f,
            20f,
            100f,
            -1f
    ).map { it to DownloadSizeFormatter.formatGigabytes(it) }

}
