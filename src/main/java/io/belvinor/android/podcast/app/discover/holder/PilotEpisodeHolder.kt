/*
 * Shows the discover-page section that promotes pilot episodes: a sliced title, an entrance
 * button, and a horizontal grid of EpisodeCardHolder cards with a span count of 3. The title, the
 * click handling and the scroll listener are set up once in init, so they stay in place across
 * rebinds. bind replaces the grid's items with the EpisodeListItem's data on every call. refresh
 * preloads the episodes at the grid's visible positions; it runs when the Refreshable caller asks
 * and also when the grid is scrolled to its end.
 */
package io.belvinor.android.podcast.app.discover.holder

import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.DiscoverPilotEpiBinding
import io.belvinor.android.podcast.app.binding.VhDiscoverPilotEpisodeBinding
import io.belvinor.android.podcast.app.episodelist.Refreshable
import io.belvinor.android.podcast.app.episodelist.item.EpisodeListItem
import io.belvinor.android.podcast.app.preload.preloadEpisodes
import io.belvinor.android.podcast.app.preload.onScrolledToEnd
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.pageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.singleton.cosmos.apronUrl
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.decoration.bindMarkRead
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvMakeResult
import io.belvinor.android.podcast.utils.view.adapter.builder.rv
import io.belvinor.android.podcast.utils.view.decoration.getVisibleIndices
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.addSpacer as spacer
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices
import router.startRouter

class PilotEpisodeHolder(binding: DiscoverPilotEpiBinding) : RecyclerView.ViewHolder(binding.root), ItemBinder,
  Refreshable {

  private val titleView = binding.title

  private val enterView = binding.enterSquare

  private val episodeList = binding.pilotEpiList

  private val episodeAdapter: RvMakeResult<EpisodeWrapper> = binding.pilotEpiList.rv {
    model {
      setTitleGetter { it.getEid() }
    }
    vh {
      enableStableIds()
      // Stable ids are on, and each episode's eid is given to the model's title getter.
      setFirstFactory { p -> EpisodeCardHolder(VhDiscoverPilotEpisodeBinding.inflate(p.inflater, p, false)) }
    }
    rv {
      addDefaultSnapHelper()
      setHoriGridSpan(3)
      // Scrolling to the end only preloads the episodes already on screen. It adds no items to the
      // list.
      setScrollListener { onScrolledToEnd { refresh() } }
    }
  }

  init {
    binding.bindupRecycler()

    // The title is built in this order: two colored text runs, a 5dp spacer, then a 20dp icon. The
    // dp values are converted to pixels with the view's context.
    titleView.setSlices {
      addColoredText("从第0期", context.getColorCompat(R.color.c_bright_cyan_ar60))
      addColorResText("开始做播客", R.color.bright_cyan)
      spacer(titleView.context.dpToPx(5))
      addDrawableRes(R.drawable.ic_settings_personal_record_pilot, binding.context.dpToPx(20))
    }

    // On each click, the app first routes to the URL from apronUrl, then logs an event. The event
    // carries the entrance view's page names, the ENTRANCE content type, and a click name.
    enterView.clicks()
      .doOnNext {
        binding.context.startRouter(apronUrl())
        track {
          addPageNames(enterView.pageNamesOfView)
          addContentInfo(ContentType.ENTRANCE, "pilot_discover_page")
          addClickEvent("pilot_discover_click")
        }
      }
      .subscribe()
  }

  private fun DiscoverPilotEpiBinding.bindupRecycler() {
    root.bindMarkRead(pilotEpiList)
  }

  override fun bind(data: Any) {
    (data as? EpisodeListItem)?.let {
      // Unlike the podcast section row, this holder has no identity check, so every bind replaces
      // the list even when the data has not changed.
      episodeAdapter.model.requester.replaceAll(it.data)
    }
  }

  // Preloads the episodes at the currently visible positions.
  override fun refresh() {
    // Visible positions are mapped to items, and getOrNull drops any position the current list
    // does not hold. For example, visible positions 0 to 5 with only 4 items give 4 episodes to
    // preload.
    episodeList.getVisibleIndices().mapNotNull {
      episodeAdapter.model.requester.items.getOrNull(it)
    }.let {
      it.preloadEpisodes()
    }
  }
}
