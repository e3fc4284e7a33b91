/*
 * View for episode labels; setLabels receives the raw label list, which may be null.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import androidx.annotation.ColorInt
import io.belvinor.android.podcast.remote.model.EpisodeLabel

interface EpisodeLabelView {
    fun setLabelColor(@ColorInt color: Int)

    fun setLabels(labels: List<EpisodeLabel>?)
}
