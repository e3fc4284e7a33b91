/*
 * Per-item presenter contract: bind a banner, react to its click, and emit tracking events with
 * fields the caller adds.
 */
package io.belvinor.android.podcast.app.banner.item.contract

import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.remote.model.ResBanner

interface BannerItemPresenter {

    fun bindBanner(banner: ResBanner)

    fun onBannerClick()

    fun trackBanner(block: EventEditor.() -> Unit)
}
