/*
 * Header view for a podcast collection: it fills the title, description and author, and restyles
 * the subscribe button for the subscribed or unsubscribed state. The button starts hidden and
 * first appears on the first updateSubscribed call. Each call rebuilds the background, width,
 * enabled state, icon, label and text color together from that one flag.
 */
package io.belvinor.android.podcast.app.detail.ui

import android.graphics.Bitmap
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderPodCollHeaderBinding
import io.belvinor.android.podcast.app.detail.contract.PodCollectionView
import io.belvinor.android.podcast.glide.circleAvatar
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.dimen.dpToPx as dpInt
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.graphics.withAlpha

internal class PodcastDetailView(binding: ViewHolderPodCollHeaderBinding) : PodCollectionView {

    private val titleView = binding.titleText
    private val descView = binding.description

    private val avatarView = binding.avatar
    private val authorView = binding.author

    private val subscribeLayout = binding.subscribeLayout
    private val subscribeIcon = binding.subscribeIcon
    private val subscribeText = binding.subscribeText

    init {
        subscribeLayout.visibility = View.GONE
    }

    override fun showHeader(title: String?, description: String?) {
        titleView.text = title
        descView.text = description
    }

    override fun setAuthor(avatarUrl: String?, nickname: String?) {
        avatarView.load2<Bitmap>(avatarUrl) { circleAvatar() }
        authorView.text = nickname
    }

    override fun updateSubscribed(subscribed: Boolean) {
        subscribeLayout.visibility = View.VISIBLE
        val mColor = subscribeLayout.context.getColorCompat(R.color.default_theme_color)
        // When subscribed, the fill is the theme color at alpha 25; when not, it is the full theme
        // color.
        ShapeBackgrounds.roundRectFillAttr(
            if (subscribed) mColor.withAlpha(25) else mColor
        ).withDefaultCornerRadius().apply(subscribeLayout)
        // The minimum width is 69 dp when subscribed and 159 dp when not, converted to pixels by
        // dpInt.
        subscribeLayout.minWidth = subscribeLayout.context.dpInt(if (subscribed) 69 else 159)
        // Disabling the layout when subscribed is what makes the factory's click filter drop
        // further subscribe taps.
        subscribeLayout.isEnabled = !subscribed
        subscribeIcon.visibility = if (!subscribed) View.VISIBLE else View.GONE
        subscribeText.setText(
            if (subscribed) R.string.already_subscribe else R.string.all_subscribe
        )

        // The text is in the theme color on the faded fill and white on the solid one.
        subscribeText.setTextColor(subscribeText.context.getColorCompat(
            if (!subscribed) R.color.white else R.color.default_theme_color
        ))
    }
}
