/*
 * Builds and reads the Intent that opens DownloadSettingActivity, carrying which item to open as a
 * string extra.
 */
package io.belvinor.android.podcast.app.download.setting.model

import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.app.setting.downloadsetting.view.DownloadSettingActivity

object DownloadSettingIntents {

    fun Context.createIntent(openSwitch: Boolean): Intent {
        return Intent(this, DownloadSettingActivity::class.java).apply {
            putExtra("intent_key_open_item", if (openSwitch) "open_item_switch" else "open_item_storage")
        }
    }

    /**
     * Inverse of createIntent: true for the switch item, false for storage, and null when the
     * extra is missing or unrecognised.
     */
    fun Intent.parseOpenItem(): Boolean? {
        return when (getStringExtra("intent_key_open_item")) {
            "open_item_switch" -> true
            "open_item_storage" -> false
            else -> null
        }
    }

}
