/*
 * Builds a pick card raised above its neighbours: createViews adds 2.dp of elevation to key views,
 * sets a shadow background and dims the episode title. bind fills a separate time label with the
 * relative pick time, tinted with the episode tag color. The card reports itself as not likeable.
 */
package io.belvinor.android.podcast.app.pick.holder

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.VhDiscoverPickBinding
import io.belvinor.android.podcast.model.tagColor
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.podcast.utils.time.formatRelativeTime

class ShadowPickHolder(val binding: VhDiscoverPickBinding) :
    BasePickHolder() {

    override fun bind(pickWrapper: PickWrapper) {
        super.bind(pickWrapper)
        // A null pickedAt sets null text. When there is no tag color, the label keeps its current
        // color.
        binding.tvPickTimeForAnimation.text = pickWrapper.pickedAt?.formatRelativeTime()
        pickWrapper.episodeWrapper?.tagColor?.let {
            binding.tvPickTimeForAnimation.setTextColor(it)
        }
    }

    override fun createViews(): PickViewHolder {
        val b = binding
        b.tvPickContent.minLines = 3
        // Each listed view is raised by 2.dp over its own current elevation. Because createViews
        // runs only once through the lazy holder, the increase is not repeated.
        arrayOf(
            b.root,
            b.vLikeBackground,
            b.ivLikeSharp,
            b.tvPickCount,
            b.ivPickIcon,
            b.tvPickTimeForAnimation
        )
            .forEach { v -> v.elevation = v.elevation + 2.dp }
        b.root.setBackgroundResource(R.drawable.bg_pick_detail_for_shadow)
        b.layoutEpisodeInPick.episodeTitle.alpha = 0.6f
        return PickViewHolder(
            b.root,
            b.vBackground,
            b.ivPickIcon,
            b.tvPickTime,
            b.tvPickContent,
            b.vDivide,
            b.vLikeBackground,
            b.ivLikeSharp,
            b.tvPickCount,
            b.layoutEpisodeInPick,
            b.ivAvatar,
            b.tvUserName,
            b.vUserClickArea
        )
    }

    /**
     * Overrides the base default of true.
     */
    override fun isLikeable(): Boolean = false
}
