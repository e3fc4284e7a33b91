/*
 * Holds references to the views of one pick item and exposes each through a getter, with no logic
 * of its own. The first ten views are required. The episode cover, episode title, footer and
 * duration views default to null, so a layout without them can still build a holder, and callers
 * of their getters must handle null.
 */
package io.belvinor.android.podcast.app.pick.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.belvinor.android.podcast.app.binding.EpisodeStatusBinding

class PickViewHolder(
    private val root: ViewGroup,
    private val vBackground: View,
    private val ivPickIcon: ImageView,
    private val tvPickTime: TextView,
    private val tvPickContent: TextView,
    private val vDivide: View,
    private val vLikeBackground: View,
    private val ivLikeSharp: View,
    private val tvPickCount: TextView,
    private val layoutEpisodeInPick: EpisodeStatusBinding,
    private val episodeCoverView: ImageView? = null,
    private val tvEpisodeTitle: TextView? = null,
    private val vFooter: View? = null,
    private val tvDuration: TextView? = null
) {

    /**
     * Null when the holder was built without a cover view; the same holds for the duration,
     * episode title and footer getters.
     */
    fun getEpisodeCoverView(): ImageView? {
        return episodeCoverView
    }

    fun getLikeSharpView(): View {
        return ivLikeSharp
    }

    fun getPickIconView(): ImageView {
        return ivPickIcon
    }

    fun getEpisodeLayout(): EpisodeStatusBinding {
        return layoutEpisodeInPick
    }

    fun getRootView(): ViewGroup {
        return root
    }

    fun getPickContentView(): TextView {
        return tvPickContent
    }

    fun getPickCountView(): TextView {
        return tvPickCount
    }

    fun getPickTimeView(): TextView {
        return tvPickTime
    }

    fun getDurationView(): TextView? {
        return tvDuration
    }

    fun getEpisodeTitleView(): TextView? {
        return tvEpisodeTitle
    }

    fun getBackgroundView(): View {
        return vBackground
    }

    fun getDivideView(): View {
        return vDivide
    }

    fun getLikeBackgroundView(): View {
        return vLikeBackground
    }

    fun getFooterView(): View? {
        return vFooter
    }
}
