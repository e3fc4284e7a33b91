/*
 * Keeps loaded banners in a ListStore supplied through setCallback. When a banner is clicked, it
 * removes that banner from the store and asks BannerRepository to dismiss it.
 */
package io.belvinor.android.podcast.app.banner.data

import io.belvinor.android.podcast.app.banner.contract.BannerModel
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.remote.api.BannerRepository
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class BannerModelImpl : BannerModel {

    /**
     * Null until setCallback runs; until then, loads and removals are skipped silently, though
     * dismissal requests are still sent.
     */
    private var callback: ListStore<ResBannerWrapper>? = null

    fun onBannerClicked(wrapper: ResBannerWrapper) {
        callback?.remove(wrapper)
        BannerRepository.dismissBanner(wrapper.banner).subscribe()
    }

    fun setCallback(r: ListStore<ResBannerWrapper>) {
        this.callback = r
    }

    override fun onBannersLoaded(wrappers: List<ResBannerWrapper>) {
        callback?.addAll(wrappers)
    }
}
