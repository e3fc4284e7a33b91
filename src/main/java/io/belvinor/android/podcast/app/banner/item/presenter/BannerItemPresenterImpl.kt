/*
 * Holds the banner last bound to one item and turns its data into view calls and tracking events.
 * bindBanner must run first, because clicks and tracking read the stored banner.
 */
package io.belvinor.android.podcast.app.banner.item.presenter

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.banner.item.contract.BannerItemPresenter
import io.belvinor.android.podcast.app.banner.item.contract.BannerItemView
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addReadTrackInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.remote.model.ResBanner

class BannerItemPresenterImpl(
        private val view: BannerItemView
) : BannerItemPresenter {

    private var banner: ResBanner? = null

    override fun onBannerClick() {
        banner?.url?.let { view.openUrl(it) }
    }

    /**
     * Common fields are added first and the caller's block runs last. With no banner bound, the id
     * is null and the url is recorded as an empty string.
     */
    override fun trackBanner(block: EventEditor.() -> Unit) {
        track {
            addPageNames(view.getPageNames())
            addContentInfo(ContentType.BANNER, banner?.id)
            contentInfo { url = banner?.url ?: "" }
            addReadTrackInfo(banner?.readTrackInfo)
            block()
        }
    }

    override fun bindBanner(banner: ResBanner) {
        this.banner = banner
        // A null image skips loading, but the banner is still stored for clicks and tracking.
        banner.image?.let { view.loadImage(it) }
    }
}
