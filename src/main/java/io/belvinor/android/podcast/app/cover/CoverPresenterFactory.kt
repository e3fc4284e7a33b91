/*
 * Builds a playback presenter around a CoverView and ties it to the root view's window lifecycle,
 * so that each attach of binding.root calls onStart and each detach calls onStop. The view is
 * created first, then the presenter is wrapped around it, and the lifecycle streams are bound
 * last, once the presenter exists.
 */
package io.belvinor.android.podcast.app.cover

import io.belvinor.android.podcast.app.binding.MileageBinding
import io.belvinor.android.podcast.app.mileage.contract2.ViewStateProvider
import io.belvinor.android.podcast.app.playback.contract.PlaybackPresenter
import io.belvinor.android.podcast.app.playback.presenter.PlaybackPresenterImpl
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.detaches

class CoverPresenterFactory {
    private fun onLeftClick(p: PlaybackPresenter, d: Unit) {
        p.onStart()
    }

    private fun onRightClick(p: PlaybackPresenter, d: Unit) {
        p.onStop()
    }

    // Both gesture streams are observed on the root view and forwarded to the presenter.
    private fun bindClicks(binding: MileageBinding, presenter: PlaybackPresenter) {
        // attaches() and detaches() emit Unit every time the view is attached or detached, so
        // onStart and onStop can each run more than once.
        binding.root.attaches()
            .doOnNext {
                onLeftClick(presenter, it)
            }
            .subscribe()
        binding.root.detaches()
            .doOnNext {
                onRightClick(presenter, it)
            }
            .subscribe()
    }

    fun createPresenter(binding: MileageBinding, hostPresenter: ViewStateProvider): PlaybackPresenter {
        // The host's titleStore becomes CoverView's shared ratio holder, so a ratio measured once
        // is reused by later views from the same host.
        val coverView = CoverView(binding, hostPresenter.titleStore)
        val presenter = PlaybackPresenterImpl(coverView, hostPresenter)
        bindClicks(binding, presenter)
        return presenter
    }

}
