/*
 * Forwards the screen binding to a new PodPushListBinder, which does all the list setup.
 */
package io.belvinor.android.podcast.app.setting.push.podpush.view

import io.belvinor.android.podcast.app.binding.ActivityPodPushSettingBinding

class PodPushSettingPresenter {
    fun bind(contentView: ActivityPodPushSettingBinding) {
        PodPushListBinder().bind(contentView)
    }
}
