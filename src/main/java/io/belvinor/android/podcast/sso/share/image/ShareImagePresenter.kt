/*
 * Extends the image share handler with a preview card and tracking. At construction it derives
 * thumbnail parameters and a theme color from shareParams according to cardType, pushes the color
 * to the view, and then asks the view to load. getThumbnail wraps the stored parameters for the
 * bridge. Each share action runs the inherited behavior and then reports a named event through
 * ShareEventDispatcher when shareParams carries a tracking event.
 */
package io.belvinor.android.podcast.sso.share.image

import io.belvinor.android.podcast.model.convert.pickThemeColor
import io.belvinor.android.podcast.model.convert.toPick
import io.belvinor.android.podcast.model.darkColorInt
import io.belvinor.android.podcast.model.podcastDarkColor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.sso.share.data.impl.EpisodeSourceImpl
import io.belvinor.android.podcast.sso.share.data.impl.ShareParams
import io.belvinor.android.podcast.sso.share.data.contract.EpisodeSource
import io.belvinor.android.podcast.sso.share.data.contract.ShareView
import io.belvinor.android.podcast.utils.hybrid.handler.HybridPayloadShare
import io.belvinor.android.podcast.utils.hybrid.handler.HybridPayloadShareThumbnail
import io.belvinor.android.podcast.utils.hybrid.handler.ThumbnailParams
import io.belvinor.android.podcast.utils.rxbinding.context

class ShareImagePresenter(
    private val view: ShareView,
    private val shareParams: ShareParams
) : ImageShareHandler(view.getShareContent().context) {

    private val source: EpisodeSource = EpisodeSourceImpl()
    private val shareTypes = listOf("save", "wechat", "wechatTimeline", "more")

    private var thumbnailParams: ThumbnailParams? = null

    /**
     * Preview setup runs before view.load. For comments the parameters arrive only after an
     * episode fetch, so getThumbnail returns null until then.
     */
    init {
        loadPreview(
            dataBlock = { params ->
                this.thumbnailParams = params
            },
            themeColorBlock = { state ->
                if (state != null) view.setState(state)
            },
        )
        view.load()
    }

    /**
     * Unmatched card types call neither block, leaving thumbnailParams null. For pick and episode,
     * data of another type still yields parameters with null fields, and a null color skips
     * setState.
     */
    private fun loadPreview(
        dataBlock: (ThumbnailParams) -> Unit,
        themeColorBlock: (state: Int?) -> Unit,
    ) {
        val data = shareParams.data
        when (shareParams.cardType) {
            "pick" -> {
                val pick = data as? PickWrapper
                val params = ThumbnailParams(pick = pick?.toPick())
                dataBlock(params)
                themeColorBlock(pick?.pickThemeColor())
            }
            "episode" -> {
                val episode = data as? EpisodeWrapper
                val params = ThumbnailParams(episode = episode?.raw)
                dataBlock(params)
                themeColorBlock(episode?.let { it.podcastDarkColor })
            }
            "podcast" -> {
                val podcast = data as? Podcast
                val params = ThumbnailParams(
                    podcast = podcast,
                )
                dataBlock(params)
                themeColorBlock(podcast.darkColorInt)
            }
            "podcast-collection" -> {
                val podcastCollection = (data as? String)
                    ?.fromJsonOrNull(PodCollection::class.java)
                val params = ThumbnailParams(collection = podcastCollection)
                dataBlock(params)
                val podcast = podcastCollection?.target?.firstOrNull()
                themeColorBlock(podcast.darkColorInt)
            }
            "comment" -> {
                // A non-string payload, unparseable JSON or a missing owner id ends here with
                // neither block called.
                val rawComment = data as? String ?: return
                val comment = rawComment.fromJsonOrNull(Comment::class.java) ?: return
                comment.owner?.id?.let { episode ->
                    source.fetchEpisode(episode).doOnSuccess { epiWrapper: EpisodeWrapper ->
                        val params = ThumbnailParams(episode = epiWrapper.raw, comment = comment)
                        dataBlock(params)
                        themeColorBlock(epiWrapper.podcastDarkColor)
                    }.subscribe()
                }
            }
        }
    }

    /**
     * Does nothing when shareParams has no tracking event.
     */
    private fun trackEvent(eventName: String) {
        shareParams.trackEvent?.also { ShareEventDispatcher.dispatchEvent(eventName, it) }
    }

    /**
     * For "wechat", super dispatches to the overridden shareWechat, which records
     * "wechat_session". Only "save" is recorded here, since the parent starts nothing for it.
     */
    override fun directShare(payload: HybridPayloadShare) {
        super.directShare(payload)
        if (payload.type == "save") {
            trackEvent("save_image")
        }
    }

    /**
     * The share types list is sent in its declared order alongside the card type.
     */
    override fun getThumbnail(): HybridPayloadShareThumbnail? {
        return thumbnailParams?.let { params ->
            HybridPayloadShareThumbnail(shareParams.cardType, params, shareTypes)
        }
    }

    override fun shareTimeline() {
        super.shareTimeline()
        // The event is recorded right after the share chain starts, not after it completes.
        trackEvent("wechat_timeline")
    }

    override fun shareMore() {
        super.shareMore()
        trackEvent("more")
    }

    override fun shareWechat() {
        super.shareWechat()
        trackEvent("wechat_session")
    }
}
