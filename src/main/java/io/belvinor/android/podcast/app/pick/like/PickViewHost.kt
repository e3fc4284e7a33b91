package io.belvinor.android.podcast.app.pick.like

import android.content.Context
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.orUnspecified
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

/**
 * View operations that a pick card's logic calls on whatever hosts the card.
 */
interface PickViewHost {

    val pageInfoGetter: PageTrackable
    /**
     * Defaults to the page names of pageInfoGetter, so hosts override only when they need
     * different names.
     */
    val pageNamePair: Pair<PageName, PageName>
        get() = pageInfoGetter.pageNames.let { (from, to) -> from.orUnspecified() to to.orUnspecified() }

    fun setThemeColor(color: Int)

    val isLikeAnimating: Boolean

    /**
     * Loads the author's avatar.
     */
    fun setAvatarUrl(url: String?)

    /**
     * Loads the podcast image of the picked episode.
     */
    fun setEpisodeImageUrl(url: String)

    /**
     * Shows or hides the recommendation tag.
     */
    fun setRecommendationVisible(visible: Boolean)

    fun share(pickWrapper: PickWrapper)


    fun applyTextSlices(text: String, block: SliceBuilder.() -> Unit)

    /**
     * The pick's story text.
     */
    fun setStoryText(text: String)

    /**
     * Runs on a click of the recommendation tag, with the holder view's context.
     */
    fun onRecommendationClick(block: Context.() -> Unit)

    /**
     * Runs on a click of the pick icon or the like button.
     */
    fun onLikeClick(action: () -> Unit)

    /**
     * Shows the removed label instead of the episode.
     */
    fun setRemoved(removed: Boolean)

    fun setRecommendation(text: String)

    fun setAuthorName(name: String?)

    /**
     * count may be null. The flag selects an animated transition instead of an immediate one.
     */
    fun setLikeState(count: Int?, isLiked: Boolean, jumpAnimation: Boolean)

    fun pulseLike()

    fun setOnClickListeners(onSingleTap: () -> Unit, onDoubleTap: () -> Unit)

    fun onEpisodeClick(block: Context.() -> Unit)

    fun onAuthorClick(block: Context.() -> Unit)

    fun setTitleText(text: String)

    /**
     * Binds the episode to the play button. The block adds fields to its tracking events.
     */
    fun bindPlayButton(episodeWrapper: EpisodeWrapper, block: EventEditor.() -> Unit)

    fun setCaption(caption: String)

    fun setPickIconUrl(url: String)

}
