/*
 * Turns a gigabyte cap into a label: -1 gives the fixed no-limit text, 0.5f gives "500.0M" and 2f
 * gives "2.0G".
 */
package io.belvinor.android.podcast.app.download.setting.data

object DownloadSizeFormatter {

    fun formatGigabytes(gigabytes: Float): String {
        return when {
            // -1 stands for no limit
            gigabytes == -1f -> "不限制"
            gigabytes < 1f -> (gigabytes * 1000).toString() + "M"
            else -> {
                gigabytes.toString() + "G"
            }
        }
    }

}
