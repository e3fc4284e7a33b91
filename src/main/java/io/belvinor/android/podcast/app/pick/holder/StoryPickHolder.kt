/*
 * Binds a normal pick card for a story and picks the content text size from the story text length.
 */
package io.belvinor.android.podcast.app.pick.holder

import io.belvinor.android.podcast.app.binding.PickNormalBinding
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper

class StoryPickHolder(private val binding: PickNormalBinding) : BasePickHolder() {

    override fun bind(pickWrapper: PickWrapper) {
        super.bind(pickWrapper)

        // Without story text, bind returns and leaves the size set earlier. Text longer than 40
        // characters uses 15f and shorter text uses 18f; for example, 41 characters gives 15f and
        // 40 gives 18f.
        val storyText = pickWrapper.story?.text ?: return
        if (storyText.length > 40) {
            holder.pickContentView.setTextSize(15f)
        } else {
            holder.pickContentView.setTextSize(18f)
        }
    }

    override fun createViews(): PickViewHolder {
        val b = binding
        return PickViewHolder(
            b.root,
            b.vBackground,
            b.ivPickIcon,
            b.tvPickTime,
            b.tvPickContent,
            b.vDivide,
            b.vLikeBackground,
            b.anchor,
            b.tvPickCount,
            b.layoutEpisodeInPick
        )
    }
}
