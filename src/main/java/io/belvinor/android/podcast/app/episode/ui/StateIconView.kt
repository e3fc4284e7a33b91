/*
 * Applies an optional icon resource id to one ImageView through visibleIf.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.widget.ImageView

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeColorView
import io.belvinor.android.sdk.ktx.view.visibleIf as ifCondition

class StateIconView(private val ivState: ImageView) : EpisodeColorView {
    override fun setIcon(resId: Int?) {
        // The `!!` depends on visibleIf returning null whenever resId is null.
        ivState.ifCondition { resId != null }?.setImageResource(resId!!)
    }
}
