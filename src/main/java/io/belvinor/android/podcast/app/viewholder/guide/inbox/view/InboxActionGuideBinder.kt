/*
 * Styles an inbox guide card and wires its close button: bind paints a rounded cyan background
 * behind bgView, fills the description text from slices, and sends close clicks to the GuideView.
 * The slice builder object holds no state, so one instance serves every bind.
 */
package io.belvinor.android.podcast.app.viewholder.guide.inbox.view

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeInboxGuideBinding
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices

class InboxActionGuideBinder {

    fun bind(binding: ViewHolderEpisodeInboxGuideBinding, presenter: GuideView) {
        bindBackground(binding)
        bindCloseButton(binding, presenter)
    }

    private fun bindBackground(binding: ViewHolderEpisodeInboxGuideBinding) {
        ShapeBackgrounds.roundRectFillColor(R.color.c_bright_cyan_ar5)
            .withDefaultCornerRadius()
            .apply(binding.bgView)

        // setSlices is buildSlices under an import alias, and it runs GuideSliceSetter against the
        // text view's slice builder.
        binding.stvDesc.setSlices(GuideSliceSetter)
    }

    @SuppressLint("CheckResult")
    private fun bindCloseButton(binding: ViewHolderEpisodeInboxGuideBinding, presenter: GuideView) {
        binding.ivClose.clicks().subscribe { presenter.removeInterestGuides() }
    }

    /**
     * A stateless function object handed to setSlices, so the icon appears inline after the
     * localized description and before the closing mark.
     */
    private object GuideSliceSetter : (SliceBuilder) -> Unit {

        override fun invoke(builder: SliceBuilder) {
            builder.apply {
                appendDescription()
            }
        }

        private fun SliceBuilder.appendDescription() {
            addText(context.getString(R.string.inbox_guide_description))
            addText(" ")
            // The inline icon is 22dp, converted to pixels with the builder's context so that it
            // matches the screen density.
            addDrawableRes(R.drawable.ic_system_guide_update_guide, context.dpToPx(22))
            addText(" 。")
        }
    }
}
