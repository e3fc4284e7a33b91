/*
 * Builds the preview's view and presenter pair and wires the binding's gestures to them. create
 * makes the PictureView and hands it to PicturePresenter. It attaches listeners only after that,
 * because the long-press handler needs the presenter.
 */
package io.belvinor.android.podcast.app.picture.view.preview

import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PictureBrowserBinding2
import io.belvinor.android.podcast.app.picture.PictureOperator
import io.belvinor.android.podcast.app.picturepresenter.PicturePresenter
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context as bindingContext
import com.jakewharton.rxbinding3.view.longClicks

class PictureViewFactory {

    private fun PictureBrowserBinding2.setListener(presenter: PictureOperator) {
        // Both image views get the same handlers: a tap acts as back, and a long press asks the
        // presenter to save, passing the binding's context.
        arrayOf(scaleImageView, ivGif).forEach {
            it.clicks().doOnNext { closeOnBack() }.subscribe()
            it.longClicks().doOnNext { submitContent(presenter) }.subscribe()
        }
    }

    private fun PictureBrowserBinding2.closeOnBack() {
        // When the binding has no activity, the tap does nothing.
        activity?.onBackPressed()
    }

    private fun PictureBrowserBinding2.submitContent(presenter: PictureOperator) {
        presenter.save(bindingContext)
    }

    fun create(binding: PictureBrowserBinding2): PictureOperator {
        val view = PictureView(binding)
        val presenter = PicturePresenter(view)
        binding.setListener(presenter)
        return presenter
    }
}
