/*
 * Holds the rank text, podcast image and title views of a BillboardPodcastItemBinding and exposes
 * small setters for them, which the presenter built in RankItemFactory uses.
 */
package io.belvinor.android.podcast.app.billboard.page.podcastitem.view

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.BillboardPodcastItemBinding
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter as openPath

class RankItemViews(
    binding: BillboardPodcastItemBinding
) {

    private val rankText = binding.tvRank

    private val podcastImage = binding.ivPodcast

    private val titleText = binding.stvTitle

    /**
     * Recomputed from the rank text view on every read rather than cached.
     */
    val pageExposure: Pair<PageName, PageName>
        get() = rankText.getPageNamesOfView()

    fun loadImage(path: String) {
        podcastImage.context.openPath(path)
    }

    /**
     * The title view is rebuilt by running titleSetter on a SliceBuilder.
     */
    fun bindTitle(podcastTitle: String?, animate: Boolean, titleSetter: (SliceBuilder.() -> Unit)) {
        titleText.buildSlices(titleSetter)
        podcastImage.load(podcastTitle) {
            roundRectPlaceholder(podcastImage.context)
        }
    }

    /**
     * The index is zero-based, so index 0 shows "1" and index 9 shows "10".
     */
    fun setRank(index: Int) {
        rankText.text = (index + 1).toString()
    }
}
