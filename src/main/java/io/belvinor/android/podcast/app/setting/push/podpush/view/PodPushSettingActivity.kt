/*
 * Opens the pod push setting screen: it inflates the layout binding, sets it as content and hands
 * it to PodPushSettingPresenter, which builds the list.
 */
package io.belvinor.android.podcast.app.setting.push.podpush.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityPodPushSettingBinding

class PodPushSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = ActivityPodPushSettingBinding.inflate(layoutInflater)
        setContentView(contentView.root)

        PodPushSettingPresenter().bind(contentView)
    }
}
