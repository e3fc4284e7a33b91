/*
 * Builds the share presenter for a share panel and prepares its controls. The entry buttons are
 * rendered into the layout and the info box gets an outlined background. A tap on the info box
 * opens a new ShareEditDialog filled from the presenter's current text and image names, and the
 * edits are sent back to the presenter. The close icon dismisses the presenter.
 */
package io.belvinor.android.podcast.app.share.dialog

import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PodShareBinding
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.app.share2.ShareView
import io.belvinor.android.podcast.app.share.presenter.SharePresenterImpl
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultGradientCornerRadius

class ShareInfoBinder {
    /**
     * The presenter is created first so the entry and click setup can bind to it; the caller gets
     * it back as a ShareView.
     */
    fun createPresenter(binding: PodShareBinding, hostPresenter: SubscribePresenter): ShareView =
        SharePresenterImpl(SharePanel(binding), hostPresenter)
            .also { presenter ->
                setupEntries(binding, presenter)
                setupListener(binding, presenter)
            }

    private fun setupEntries(binding: PodShareBinding, presenter: ShareView) {
        ShareButtonPanel()
            .apply {
                addDefaultWithOpml()
                // A tap on a share target is passed to the presenter's showError.
                onTargetClick = presenter::showError
                renderInto(binding.layShareEntries)
            }
        ShapeBackgrounds.gradientStrokeColor(R.color.black_ar05)
            .setStrokeWidth(1f)
            .withDefaultGradientCornerRadius()
            .applyTo(binding.layShareInfo)
    }

    private fun setupListener(binding: PodShareBinding, presenter: ShareView) {
        binding.layShareInfo.clicks()
            .doOnNext {
                // A new dialog is built on each tap, so it always shows what getShareText returns
                // at that moment.
                val dialog = ShareEditDialog()
                val (shareTitle, shareDesc) = presenter.getShareText()
                dialog.setShareTitle(shareTitle)
                dialog.setShareDesc(shareDesc)
                dialog.imageUrls += presenter.getNames()
                // Both save and cancel in the dialog call setTitleAndDesc, with empty fields
                // passed as null.
                dialog.setOnSaveListener(presenter::setTitleAndDesc)
                dialog.show(binding.getContext())
            }
            .subscribe()
        binding.ivClose.clicks()
            .doOnNext {
                presenter.dismiss()
            }
            .subscribe()
    }
}
