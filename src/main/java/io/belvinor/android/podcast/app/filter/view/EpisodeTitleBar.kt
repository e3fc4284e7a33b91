/*
 * Fills the episode header bar from title data: sort toggle state, episode count and a search
 * entry. Each search click logs a tracking event with the podcast id and then opens the search
 * route for that id.
 */
package io.belvinor.android.podcast.app.filter.view

import com.jakewharton.rxbinding3.view.clicks
import android.widget.TextView
import com.ralrero.podcast.proto.ContentType
import router.startRouter
import io.belvinor.android.podcast.app.binding.EpisodeSearchBarBinding
import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData
import io.belvinor.android.podcast.app.singleton.cosmos.searchUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.sdk.ktx.view.visibleIf

class EpisodeTitleBar(binding: EpisodeSearchBarBinding) {

    private val sortToggle = binding.tvToggleSort

    private val countView: TextView = binding.tvEpiCount

    private val searchView: TextView = binding.tvSearch

    fun bindTitleData(titleData: PodEpiTitleData) {
        sortToggle.isEnabled = titleData.isSortButtonEnable
        // A disabled toggle stays visible but is dimmed to 40% opacity.
        sortToggle.alpha = if (sortToggle.isEnabled) 1.0f else 0.4f

        val total = titleData.total
        // The count text is written only through the non-null result of visibleIf, whose condition
        // is total > 0; with total 0 no text is set.
        countView.visibleIf { total > 0 }?.let {
            it.text = "${total}期"
        }

        searchView.clicks().doOnNext { trackSearchClick(titleData) }.subscribe()
    }

    private fun trackSearchClick(titleData: PodEpiTitleData) {
        trackEvent {
            addPageNames(searchView.getPageNamesOfView())
            addPageInfo(ContentType.PODCAST, titleData.pid)
            addClickEvent("search_click")
        }

        // Routing needs both a pid and a non-null searchUrl result; otherwise only the tracking
        // event is sent.
        titleData.pid?.let(::searchUrl)?.let {
            searchView.context.startRouter(it)
        }
    }

}
