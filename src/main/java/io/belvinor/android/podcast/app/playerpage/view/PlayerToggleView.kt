/*
 * Turns a StatusTitleBinding row into an on/off toggle. Each click flips the stored state,
 * repaints the rounded background in the active or inactive color, sets the on/off text and then
 * calls the listener. setToggleState changes the state and appearance without calling the
 * listener.
 */
package io.belvinor.android.podcast.app.playerpage.view

import androidx.annotation.ColorInt

import app.podcast.cosmos.R

import io.belvinor.android.podcast.app.binding.StatusTitleBinding
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.ktx.res.ColorUtils

class PlayerToggleView(private val binding: StatusTitleBinding) {
    private val titleView = binding.tvTitle
    private val statusView = binding.tvStatus

    private var onToggleListener: ((Boolean) -> Unit)? = null

    private var enabled = false
    /**
     * The inactive color is fixed. The active color starts as the theme default and can be
     * replaced.
     */
    private val inactiveColor =
        ColorUtils.getColor(binding.getContext(), R.color.white_ar13)
    private var activeColor =
        ColorUtils.getColor(binding.getContext(), R.color.default_theme_color)

    init {
        // The row starts off, showing the inactive color and the off text before any click.
        setToggleState(false)
        binding.clickEvents()
            .doOnNext {
                // The listener receives the new state only after the view has been repainted.
                val state = !enabled
                setToggleState(state)
                onToggleListener?.invoke(state)
            }
            .subscribe()
    }

    private fun updateColors() {
        ShapeBackgrounds.roundRectFillAttr(if (enabled) activeColor else inactiveColor)
            .setRadius(13f)
            .apply(binding.root)
    }

    fun setOnToggleListener(listener: (Boolean) -> Unit) {
        onToggleListener = listener
    }

    fun setToggleState(state: Boolean) {
        enabled = state
        updateColors()
        statusView.setText(if (state) R.string.on else R.string.off)
    }

    /**
     * The background is repainted at once, but the new color only shows while the toggle is
     * enabled.
     */
    fun setActiveColor(@ColorInt color: Int) {
        activeColor = color
        updateColors()
    }

    fun setTitle(s: String) {
        titleView.text = s
    }
}
