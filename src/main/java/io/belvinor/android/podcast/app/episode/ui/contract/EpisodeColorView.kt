/*
 * View with a single status icon; EpisodeStatusPresenter passes null when no icon applies.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import androidx.annotation.DrawableRes

interface EpisodeColorView {

    fun setIcon(@DrawableRes drawableRes: Int?)
}
