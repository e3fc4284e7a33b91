/*
 * Screen for playback settings: it inflates its layout binding and sets it as content. It then
 * hands the binding to PlaySettingBinder, which fills the item list.
 */
package io.belvinor.android.podcast.app.setting.play.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityPlaySettingBinding

class PlaySettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityPlaySettingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        PlaySettingBinder().bind(b)

    }

}
