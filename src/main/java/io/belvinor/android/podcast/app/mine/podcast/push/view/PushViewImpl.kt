/*
 * Renders a push-setting row into the view binding: cover image, title text and switch state.
 */
package io.belvinor.android.podcast.app.mine.podcast.push.view

import android.graphics.Bitmap
import io.belvinor.android.podcast.app.binding.PushSettingViewHolderBinding
import io.belvinor.android.podcast.app.push.contract.PushView
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.sdk.glide.load2

class PushViewImpl(binding: PushSettingViewHolderBinding) : PushView {

    private val ivPic = binding.podcastIcon
    private val title = binding.titleText
    private val pushSwitch = binding.pushToggle

    override fun setCoverUrl(url: String?) {
        ivPic.load2<Bitmap>(url) {
            roundRectPlaceholder(ivPic.context)
        }
    }

    override fun setTitle(title: String?) {
        this.title.text = title
    }

    override fun setPushChecked(check: Boolean) {
        // A programmatic change still fires the binder's checked-change listener, which calls
        // setPushEnabled. togglePush then returns early because isPush already equals the new
        // value, so rollbacks do not loop.
        if (pushSwitch.isChecked != check) {
            pushSwitch.isChecked = check
        }
    }
}
