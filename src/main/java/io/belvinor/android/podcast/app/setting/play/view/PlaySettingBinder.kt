/*
 * Forwards the playback settings binding to PlaySettingItems, which adds the rows.
 */
package io.belvinor.android.podcast.app.setting.play.view

import io.belvinor.android.podcast.app.binding.ActivityPlaySettingBinding

class PlaySettingBinder {


    fun bind(b: ActivityPlaySettingBinding) {
        PlaySettingItems().bind(b)
    }


}
