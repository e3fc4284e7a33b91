/*
 * Fills the playback settings list in a fixed order. It adds a switch for lowering volume when
 * audio focus is lost to ducking, then a system notification style switch added only from Android
 * R on, then a plain row that opens the background play helper page through the router. Each
 * switch reads its state from a stored setting, writes changes back and records a click event with
 * the new state as content.
 */
package io.belvinor.android.podcast.app.setting.play.view

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.user.audiofocus.model.AudioFocusSettings
import io.belvinor.android.podcast.app.binding.ActivityPlaySettingBinding
import io.belvinor.android.podcast.app.player.notification.view.refreshIfRunning
import io.belvinor.android.podcast.app.setting.index.view.item.ItemView
import io.belvinor.android.podcast.app.setting.index.view.item.addSettingItem
import io.belvinor.android.podcast.app.setting.index.view.item.addSettingSwitchItem
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.format.VersionUtils
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.rxbinding.getContext
import router.startRouter

class PlaySettingItems {

    /**
     * Builds a plain row from the given icon, title and click handler, adds its root to layItems,
     * and returns it so its value can be updated later.
     */
    private fun addItem(
        b: ActivityPlaySettingBinding,
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
        onClick: () -> Unit,
    ): ItemView {
        val item = b.getContext().addSettingItem {
            this.iconRes = iconRes
            this.titleRes = titleRes
            this.clickListener = onClick
        }
        b.layItems.addView(item.root)
        return item
    }

    private fun addNotificationStyleSwitch(context: Context, group: ViewGroup) {
        // Below R nothing is added here, so the list holds only the volume switch and the
        // background play row.
        if (VersionUtils.isAtLeastR) {
            val notifySwitch = context.addSettingSwitchItem {
                iconRes = R.drawable.ic_settings_personal_system_notification_style
                titleRes = R.string.use_system_notification_style
                descriptionRes = R.string.use_system_notification_style_desc
                setSwitchGetterBlock {
                    // Reads the flag stored under use_system_notification_style, which is false if
                    // it was never written; the putter below writes the same key.
                    PersistenceHolder.persistence.getBoolean("use_system_notification_style", false)
                }
                // Runs on each toggle change: it stores the flag, records set_new_player_style
                // with ON or OFF, then calls refreshIfRunning after the store.
                switchPutter = {
                    PersistenceHolder.persistence.putBoolean("use_system_notification_style", it)
                    track {
                        addPageNames(getPageNamesOfView(group))

                        contentInfo {
                            content = if (it) "ON" else "OFF"
                        }

                        addClickEvent(
                            "set_new_player_style"
                        )
                    }
                    refreshIfRunning()
                }
            }
            group.addView(notifySwitch)
        }
    }

    private fun ActivityPlaySettingBinding.addSettings() {
        val context = this.getContext()
        layItems.addView(context.addSettingSwitchItem {
            iconRes = R.drawable.ic_settings_personal_mute_backgrounds
            titleRes = R.string.play_setting_low_volume_when_focus_duck_lost_title
            descriptionRes = R.string.play_setting_low_volume_when_focus_duck_lost_desc
            setSwitchGetterBlock {
                // Read once, when the row is built; later changes to this setting made elsewhere
                // do not move the toggle.
                AudioFocusSettings.isLowVolumeDuckLost
            }
            switchPutter = {
                AudioFocusSettings.setLowVolumeDuckLost(it)
                track {
                    addPageNames(getPageNamesOfView(root))

                    contentInfo {
                        content = if (it) "on" else "off"
                    }

                    addClickEvent("auto_lower_volume_enable_click")
                }
            }
        })
        // Passing layItems as the group places this switch between the volume switch and the
        // background play row.
        addNotificationStyleSwitch(context, layItems)
        addItem(this, R.drawable.ic_settings_personal_background_play, R.string.background_play_helper) {
            context.startRouter("cosmos://page.cos/backgroundPlayHelper")
        }

    }

    fun bind(b: ActivityPlaySettingBinding) = b.addSettings()

}
