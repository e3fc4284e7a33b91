/*
 * Wires one banner item. bind builds the view and presenter, hooks clicks and read state to the
 * presenter, and returns the presenter so the caller can call bindBanner with the banner to show.
 */
package io.belvinor.android.podcast.app.banner.item.view

import io.belvinor.android.podcast.app.banner.item.contract.BannerItemPresenter
import io.belvinor.android.podcast.app.banner.item.presenter.BannerItemPresenterImpl
import io.belvinor.android.podcast.app.binding.SearchBannerBinding
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler

class BannerViewBinder {

    fun bind(binding: SearchBannerBinding): BannerItemPresenter {
        val view = BannerItemViewImpl(binding)
        val presenter = BannerItemPresenterImpl(view)
        bindClick(binding, presenter)
        bindMarkRead(binding, presenter)
        return presenter
    }

    private fun bindMarkRead(binding: SearchBannerBinding, presenter: BannerItemPresenter) {
        binding.root.getReadStateHandler().run {
            // Inside run, these calls go to the read-state handler of the item root. The timer's
            // onFocusChange becomes its read listener, so read changes are fed to the timer, which
            // runs the banner_view tracking block.
            setValidRatios(0.9f to 0.9f)
            DelayedFocusTimer(300) {
                presenter.trackBanner { addViewEvent("banner_view") }
            }.also {
                setReadListener(it::onFocusChange)
            }
        }
    }

    private fun bindClick(binding: SearchBannerBinding, presenter: BannerItemPresenter) {
        binding.root
                .throttleClicks()
                .doOnNext {
                    presenter.trackBanner { addClickEvent("banner_click") }
                    presenter.onBannerClick()
                }
                .subscribe()
    }
}
