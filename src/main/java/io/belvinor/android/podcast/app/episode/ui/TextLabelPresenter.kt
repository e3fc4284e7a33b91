/*
 * Shows a text label only for episodes that have a POPULAR label. It styles the label's text,
 * stroke and fill from a single stored color.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.view.View
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import app.podcast.cosmos.R

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeLabelView
import io.belvinor.android.podcast.remote.model.EpisodeLabel
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.ktx.content.getCompatColor
import io.belvinor.android.sdk.ktx.graphics.withAlpha

class TextLabelPresenter(private val tvLabel: TextView) : EpisodeLabelView {

    /**
     * Starts as the theme color until setLabelColor replaces it.
     */
    private var labelColor = tvLabel.context.getCompatColor(R.color.default_theme_color)

    private fun applyLabelStyle() {
        // Styling is skipped while the label is hidden. The stored color is still applied later,
        // when setLabels makes the label visible.
        if (tvLabel.visibility == View.VISIBLE) {
            tvLabel.setTextColor(labelColor)
            // Stroke and fill are the label color at 0.18 and 0.1 alpha, composited over -1, an
            // opaque white ARGB value.
            ShapeBackgrounds.gradientStrokeAttr(
                ColorUtils.compositeColors(labelColor.withAlpha(0.18f), -1)
            ).fillAttr(ColorUtils.compositeColors(labelColor.withAlpha(0.1f), -1))
                .setWidth(0.5f)
                .setCornerRadius(2f)
                .apply(tvLabel)
        }
    }

    override fun setLabelColor(color: Int) {
        labelColor = color
        applyLabelStyle()
    }

    override fun setLabels(labels: List<EpisodeLabel>?) {
        // A null list counts as empty and hides the label; the code must match exactly.
        val hasPopular = labels.orEmpty().any { it.code == "POPULAR" }
        tvLabel.visibility = if (hasPopular) View.VISIBLE else View.GONE

        applyLabelStyle()
    }
}
