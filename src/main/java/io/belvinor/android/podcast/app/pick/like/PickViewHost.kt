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

    fun setCardIndex(index: Int)

    val isExpanded: Boolean

    /**
     * 设置title
     */
    fun setTitle(title: String?)

    /**
     * 设置subTitle
     */
    fun setSubtitle(subtitle: String)

    /**
     * 加载与否
     */
    fun setLoading(loading: Boolean)

    fun bindPick(pickWrapper: PickWrapper)


    fun applyTextSlices(text: String, block: SliceBuilder.() -> Unit)

    /**
     * 按钮显示的文字
     */
    fun setButtonText(text: String)

    /**
     * do with holder view context
     */
    fun runWithContext(block: Context.() -> Unit)

    /**
     * 点击事件
     */
    fun onClickAction(action: () -> Unit)

    /**
     * 设置高亮
     */
    fun setHighlighted(highlighted: Boolean)

    fun setCoverUrl(url: String)

    fun setAuthorName(name: String?)

    /**
     * count may be null. The flag selects an animated transition instead of an immediate one.
     */
    fun setLikeState(count: Int?, isLiked: Boolean, jumpAnimation: Boolean)

    fun refresh()

    fun setOnClickListeners(onClick: () -> Unit, onLongClick: () -> Unit)

    fun onDetachContext(block: Context.() -> Unit)

    fun onAttachContext(block: Context.() -> Unit)

    fun setTitleText(text: String)

    /**
     * Tracks an episode event with the host's page context. The block adds fields to the event.
     */
    fun trackEpisode(episodeWrapper: EpisodeWrapper, block: EventEditor.() -> Unit)

    fun setCaption(caption: String)

    fun setSource(source: String)

}
