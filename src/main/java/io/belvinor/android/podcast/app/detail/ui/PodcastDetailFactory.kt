/*
 * Wires a collection header. It builds a PodcastDetailView and a PodCollectionPresenter around the
 * binding, loads a fixed default picture and a striped background, and connects close and
 * subscribe clicks to the CollectionDialog. The dialog also gets a listener that updates the
 * view's subscribe state. Callers receive only the presenter, through which collection data is
 * then bound.
 */
package io.belvinor.android.podcast.app.detail.ui

import android.graphics.Bitmap
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ViewHolderPodCollHeaderBinding
import io.belvinor.android.podcast.app.collection.view2.CollectionDialog
import io.belvinor.android.podcast.app.detail.contract.PodCollectionBinder
import io.belvinor.android.podcast.app.detail.contract.PodCollectionView
import io.belvinor.android.podcast.app.detail.presenter.PodCollectionPresenter
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.glide.load2

internal class PodcastDetailFactory {

    fun createView(
        binding: ViewHolderPodCollHeaderBinding,
        hostPresenter: CollectionDialog
    ): PodCollectionBinder {
        val view = PodcastDetailView(binding)
        val presenter = PodCollectionPresenter(view)

        // The default picture and background are set before any collection data is bound.
        binding.loadDefaultImage()
        binding.setupListeners(hostPresenter, view)

        return presenter
    }

    private fun ViewHolderPodCollHeaderBinding.setupListeners(hostPresenter: CollectionDialog, view: PodCollectionView) {
        closeIcon.clicks()
            .doOnNext { hostPresenter.close() }
            .subscribe()
        // Clicks are ignored once everything is subscribed (the layout gets disabled)
        subscribeLayout.clicks()
            .filter { subscribeLayout.isEnabled }
            .doOnNext { hostPresenter.subscribeAll() }
            .subscribe()
        // The subscribe layout stays hidden until updateSubscribed is first called through this
        // listener.
        hostPresenter.addListener(view::updateSubscribed)
    }

    private fun ViewHolderPodCollHeaderBinding.loadDefaultImage() {
        picture.load2<Bitmap>(
            "https://cdn.example/aHR0cHM6Ly9vdGhlci1xaW5pdS5qZWxsb3cuc2l0ZS9kZWZhdWx0X3NoYXJlX3BpYy5wbmc=.png"
        )
        backgroundView.background = StripeDrawable()
    }
}
