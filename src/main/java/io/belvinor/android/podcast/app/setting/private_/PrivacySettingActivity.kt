/*
 * Inflates the privacy settings screen from its view binding, shows it as the content view, then
 * hands the binding to PrivacySettingItems, which appends the switch rows to it.
 */
package io.belvinor.android.podcast.app.setting.private_

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.PrivacyActivityBinding
import io.belvinor.android.podcast.utils.view.getInflater

class PrivacySettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PrivacyActivityBinding.inflate(getInflater(this))
        setContentView(binding.root)

        PrivacySettingItems().addItems(binding)
    }
}
