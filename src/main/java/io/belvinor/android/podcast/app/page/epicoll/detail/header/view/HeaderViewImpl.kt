/*
 * Shows a collection header's picture, title and description on the bound views.
 */
package io.belvinor.android.podcast.app.page.epicoll.detail.header.view

import android.graphics.Bitmap
import io.belvinor.android.podcast.app.binding.EpiCollHeaderBinding
import io.belvinor.android.podcast.app.page.epicoll.detail.header.contract.HeaderView
import io.belvinor.android.podcast.glide.placeholderColor
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.view.visibleIf

class HeaderViewImpl(binding: EpiCollHeaderBinding) : HeaderView {

    private val picView = binding.ivPic
    private val titleView = binding.tvTitle
    private val descView = binding.tvDesc

    override fun showPicture(url: String?) {
        // A null URL is passed to load2 unchanged, and placeholderColor is applied inside its
        // options block.
        picView.load2(url) {
            placeholderColor()
        }
    }

    override fun showTitleAndDesc(title: String?, desc: String?) {
        // The text is set only when visibleIf hands back the view; the condition it gets is that
        // the string is neither null nor empty.
        titleView.visibleIf { !title.isNullOrEmpty() }?.text = title
        descView.visibleIf { !desc.isNullOrEmpty() }?.text = desc
    }
}
