/*
 * Inflates the account settings layout, sets it as the content view, and then passes the binding
 * to AccountCancelSettingsBinder to add the settings row.
 */
package io.belvinor.android.podcast.app.setting.accountsetting.moresetting.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityAccountSettingBinding

class MoreAccountSettingActivity : AppCompatActivity() {

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityAccountSettingBinding.inflate(layoutInflater).let { binding ->
            setContentView(binding.root)

            AccountCancelSettingsBinder().bind(binding)
        }
    }

}
