/*
 * Wires the header's subscribeBackground view: each tap calls refresh on the GuideView presenter,
 * and the view gets a rounded, filled background. The Disposable returned by subscribe is not
 * kept, which is why the CheckResult lint is suppressed.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.header

import android.annotation.SuppressLint
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeInboxHeaderBinding
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius

class SubscribeBackgroundBinder {

    @SuppressLint("CheckResult")
    fun bind(binding: ViewHolderEpisodeInboxHeaderBinding, inboxPresenter: GuideView) {
        binding.subscribeBackground.run {
            clicks().subscribe {
                inboxPresenter.refresh()
            }
            // Applies a rounded-rect fill in the light_grayish_blue_e9 color, with the default
            // corner radius, to this same view.
            withDefaultCornerRadius(
                ShapeBackgrounds.roundRectFillColor(R.color.light_grayish_blue_e9)
            ).apply(this)
        }
    }
}
