/*
 * Hosts the settings screen: on creation it inflates the binding, makes its root the content view,
 * and hands the binding to a new SettingLayout that fills it.
 */
package io.belvinor.android.podcast.app.setting.index.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.SettingBinding

class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SettingLayout().bind(binding)
    }

    companion object {
        /**
         * Extension on any Context that launches this activity with a plain explicit intent.
         */
        fun Context.startSettingActivity() {
            startActivity(Intent(this, SettingActivity::class.java))
        }
    }
}
