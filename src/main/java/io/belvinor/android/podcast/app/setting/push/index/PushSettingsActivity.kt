/*
 * Shows the push-notification settings screen. onCreate inflates the binding, sets its root as the
 * content view, and then setupSettings appends two rows to the items container. The first row is a
 * switch bound to a PushRejectionManager, and the second row opens a routed push-settings page
 * when clicked.
 */
package io.belvinor.android.podcast.app.setting.push.index

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityPushSettingBinding
import io.belvinor.android.podcast.app.setting.index.view.item.createItem
import io.belvinor.android.podcast.app.setting.index.view.item.createSwitchItem
import io.belvinor.android.podcast.app.setting.push.index.rejection.PushRejectionManager
import router.startRouter

class PushSettingsActivity : AppCompatActivity() {

    private fun ActivityPushSettingBinding.setupSettings() {
        // A single manager instance backs both the getter and the putter, so the switch reads and
        // writes the same rejection state.
        val service = PushRejectionManager()
        items.addView(
            createSwitchItem {
                iconRes = R.drawable.ic_settings_personal_notification
                titleRes = R.string.custom_push_switch_title
                descriptionRes = R.string.custom_push_switch_desc
                switchSingleGetter = service::loadRejected
                switchPutter = service::setRejected
            }
        )
        items.addView(
            createItem {
                iconRes = R.drawable.ic_settings_notifications_separate_podcast_noti_switch
                titleRes = R.string.pod_push_setting
                clickListener = {
                    startRouter("cosmos://page.cos/pushSettings")
                }
            }
            .root
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val t = ActivityPushSettingBinding.inflate(layoutInflater)
        setContentView(t.root)

        // Must run after setContentView on the inflated binding, because it adds rows to that
        // binding's items container.
        t.setupSettings()
    }
}
