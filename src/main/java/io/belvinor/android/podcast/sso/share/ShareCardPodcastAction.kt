/*
 * Share action for a Podcast: the common channels read a PodcastShareData wrapped around it.
 * shareImage opens ShareImgActivity with the event bytes and then records share_card.
 */
package io.belvinor.android.podcast.sso.share

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.sso.common.card.view.ShareImgActivity
import io.belvinor.android.podcast.sso.share.data.impl.PodcastShareData

class ShareCardPodcastAction(
    private val activity: FragmentActivity,
    private val podcast: Podcast,
    private val eventTracker: ShareEventTracker
) : BaseShareAction<PodcastShareData>(activity, PodcastShareData(podcast), eventTracker) {

    override fun shareImage() {
        val shareIntent = Intent().apply {
            setClass(activity, ShareImgActivity::class.java)
            // The raw Podcast is passed here, not the PodcastShareData that the other channels
            // use.
            putExtra("share_podcast_card", podcast)
            putExtra("key_share_event_byte_array", eventTracker.shareEventBytes)
        }
        activity.startActivity(shareIntent)
        trackShare("share_card")
    }
}
