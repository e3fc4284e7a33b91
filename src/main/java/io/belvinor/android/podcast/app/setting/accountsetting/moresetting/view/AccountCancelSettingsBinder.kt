/*
 * Creates a new stateless AccountCancelSettings on each bind call and delegates to it.
 */
package io.belvinor.android.podcast.app.setting.accountsetting.moresetting.view

import io.belvinor.android.podcast.app.binding.ActivityAccountSettingBinding

class AccountCancelSettingsBinder {
    fun bind(binding: ActivityAccountSettingBinding) =
        AccountCancelSettings().bind(binding)
}
