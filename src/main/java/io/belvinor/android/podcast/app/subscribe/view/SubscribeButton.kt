/*
 * Styles the subscribe TextView for two states and exposes a page trackable built on it.
 * setLoading switches the text, text color and shape background together. The ViewPageTrackable is
 * created once, so getPlayerInfo always returns the same instance.
 */
package io.belvinor.android.podcast.app.subscribe.view

import android.widget.TextView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.player.contract.PageStatsView
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.shape.ShapeSpec
import io.belvinor.android.sdk.ktx.content.getColorCompat

class SubscribeButton(
    private val tvSubscribe: TextView
) : PageStatsView {

    private val state = ViewPageTrackable(tvSubscribe)

    override fun setLoading(isLoading: Boolean) {
        // true picks the first label, the grayish text color and the f2 background; false picks
        // the second label, bright cyan text and the e9 background.
        tvSubscribe.text = if (isLoading) "已订阅" else "订阅"
        tvSubscribe.setTextColor(
            tvSubscribe.context.getColorCompat(
                if (isLoading) R.color.very_dark_grayish_blue_alpha_4c
                else R.color.bright_cyan
            )
        )
        ShapeBackgrounds.create(
            ShapeSpec.color(if (isLoading) R.color.light_grayish_blue_f2 else R.color.light_grayish_blue_e9)
        ).applyTo(tvSubscribe)
    }

    override fun getPlayerInfo(): PageTrackable {
        return state
    }
}
