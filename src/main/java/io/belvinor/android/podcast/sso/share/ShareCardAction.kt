/*
 * Opens ShareImgActivity to render a card for a PickWrapper. The wrapper goes under
 * share_pick_card and the tracker's shareEventBytes goes under key_share_event_byte_array.
 * share_card is then recorded.
 */
package io.belvinor.android.podcast.sso.share

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.sso.common.card.view.ShareImgActivity

/**
 * 分享卡片 Action
 */
class ShareCardAction(
    private val activity: FragmentActivity,
    private val pickWrapper: PickWrapper,
    private val eventTracker: ShareEventTracker
) {

    fun shareCard() {
        val shareIntent = Intent().apply {
            setClass(activity, ShareImgActivity::class.java)
            putExtra("share_pick_card", pickWrapper)
            putExtra("key_share_event_byte_array", eventTracker.shareEventBytes)
        }
        activity.startActivity(shareIntent)
        // Recorded right after startActivity, whatever the user does on the card screen.
        eventTracker.trackEvent("share_card")
    }
}
