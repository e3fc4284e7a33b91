/*
 * Shares an episode through BaseShareAction with an EpisodeShareSource. It adds image sharing by
 * opening ShareImgActivity with the episode and the tracker's share-event bytes.
 */
package io.belvinor.android.podcast.sso.share.presenter

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.sso.share.BaseShareAction
import io.belvinor.android.podcast.sso.share.ShareEventTracker
import io.belvinor.android.podcast.sso.common.card.view.ShareImgActivity
import io.belvinor.android.podcast.sso.share.data.EpisodeShareSource

class EpisodeSharePresenter(
    private val activity: FragmentActivity,
    private val wrapper: EpisodeWrapper,
    private val eventTracker: ShareEventTracker
) : BaseShareAction<EpisodeShareSource>(
    activity,
    EpisodeShareSource(wrapper),
    eventTracker
) {

    override fun shareImage() {
        activity.startActivity(
            Intent().apply {
                setClass(activity, ShareImgActivity::class.java)
                // Both extras travel under fixed string keys, so the receiving activity has to
                // read the same keys to get them back.
                putExtra("share_episode_card", wrapper)
                putExtra("key_share_event_byte_array", eventTracker.shareEventBytes)
            }
        )
        // The event is tracked as share_card once the start request is made, which is before the
        // user has done anything in the image screen.
        trackShare("share_card")
    }
}
