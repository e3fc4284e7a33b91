/*
 * Share action for a collection given as an ExtraShareModel, which the common channels use
 * directly. shareImage opens ShareImgActivity with extra() under share_podcast_collection_json and
 * the tracker's event bytes, then records share_card.
 */
package io.belvinor.android.podcast.sso.share

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.sso.common.card.view.ShareImgActivity
import io.belvinor.android.podcast.sso.model.ExtraShareModel

/**
 * 分享合集 Action
 */
class ShareCollectionAction(
    private val activity: FragmentActivity,
    model: ExtraShareModel,
    private val eventTracker: ShareEventTracker
) : BaseShareAction<ExtraShareModel>(activity, model, eventTracker) {

    override fun shareImage() {
        val shareIntent = Intent().apply {
            setClass(activity, ShareImgActivity::class.java)
            putExtra("share_podcast_collection_json", model.extra())
            putExtra("key_share_event_byte_array", eventTracker.shareEventBytes)
        }
        activity.startActivity(shareIntent)
        trackShare("share_card")
    }
}
