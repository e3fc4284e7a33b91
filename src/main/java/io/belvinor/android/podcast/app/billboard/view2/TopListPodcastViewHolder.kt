/*
 * Binds one ranked podcast row of a top list and reports its impressions and clicks. bind stores
 * the podcast and its top list. The click handler and the impression callback are set up in init
 * and read those fields when they fire, so they act on the item bound at that moment. A click
 * routes to the purchase page for unpurchased paid podcasts and to the podcast page otherwise,
 * then logs a click event.
 */
package io.belvinor.android.podcast.app.billboard.view2

import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.podcasttrack.PodcastTracker
import io.belvinor.android.podcast.app.binding.BillboardPodcastItemBinding2
import io.belvinor.android.podcast.app.billboard.page.toplist.impl.PodcastListItem
import io.belvinor.android.podcast.app.podcastanchor.view.PodcastAnchorPresenterFactory
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.app.toplist.applyTopList
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.getThumbnailImageUrl
import io.belvinor.android.podcast.model.isPaidUnpurchased
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getReadStateHandler
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices
import router.startRouter

class TopListPodcastViewHolder(private val binding: BillboardPodcastItemBinding2) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    /**
     * Both fields stay null until the first bind, so impressions and clicks before it do nothing.
     */
    private var topList: TopListWrapper? = null
    private var podcastInfo: PodcastWrapper? = null

    init {
        val layout = binding.root
        this.setListener(layout)
        // Set up once per holder rather than per bind; the timer calls sharePodcast, which reads
        // whichever item is bound when it fires.
        layout.getReadStateHandler().run {
            setValidRatios(0.9f to 0.9f)
            DelayedFocusTimer(300) { sharePodcast() }.let {
                setReadListener { v -> it.onFocusChange(v) }
            }
        }
    }

    private fun sharePodcast() {
        // An impression needs both a top-list id and a podcast; missing either skips tracking.
        val id = topList?.id ?: return
        podcastInfo?.let {
            val layout = binding.root
            PodcastTracker.trackPodcastView(it, layout.getPageNamesOfView()) {
                applyTopList(id)
                contentAddInfo {
                    title = topList?.title ?: ""
                }
            }
        }
    }

    private fun bindPodcast(podcastWrapper: PodcastWrapper, index: Int) {
        podcastInfo = podcastWrapper
        // Ranks are one-based: position 0 shows "1".
        binding.rank.text = "${index + 1}"
        binding.title.setSlices {
            // Paid podcasts get a 17dp pay icon in front of the title; a null title shows as empty
            // text.
            if (podcastWrapper.podcast.isPayPodcast) {
                addDrawableRes(
                    R.drawable.ic_pay_podcast_icon_big,
                    AppHolder.app.dpToPx(17)
                )
            }
            addText(podcastWrapper.podcast.title ?: "")
        }
        binding.podcastImage.run {
            load(podcastWrapper.podcast.getThumbnailImageUrl()) {
                centerCrop()
                roundRectPlaceholder(binding.getContext())
            }
        }
        // A fresh anchor presenter is created for binding.anchors on each bind and updated with
        // the podcast.
        PodcastAnchorPresenterFactory().createPresenter(binding.anchors).update(podcastWrapper.podcast)
    }

    private fun setListener(view: View) {
        // Subscribed once from init; each click reads the currently bound podcast in
        // onCardClicked.
        view.clicks().doOnNext { onCardClicked(view) }.subscribe()
    }

    private fun onCardClicked(view: View) {
        podcastInfo?.podcast?.let { podcast ->
            if (podcast.isPaidUnpurchased) {
                podcast.pid?.payPodcastUrl()?.let { view.context.startRouter(it) }
            } else {
                podcast.pid?.podcastUrl()?.let { view.context.startRouter(it) }
            }
            track {
                addPageNames(view.getPageNamesOfView())
                addContentInfo(ContentType.PODCAST, podcast.pid)
                applyTopList(topList?.id)
                contentAddInfo {
                    title = topList?.title ?: ""
                }
                addClickEvent("podcast_click")
            }
        }
    }

    override fun bind(data: Any) {
        (data as? PodcastListItem)?.run {
            bindPodcast(wrapper, position)
            this@TopListPodcastViewHolder.topList = this.topList
        }
    }
}
