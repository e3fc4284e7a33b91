/*
 * Implements SearchInputView over the search layout, mapping each call to the views of one area.
 * The results area is the view pager, plus the tab layout when history is off. The preset area is
 * the suggestion layout. The history area is the title, remove icon and chips. The auto-complete
 * area is its own list. Showing or hiding presets also sends a tracking event. setKeyword fills
 * the input, openLink routes through startRouter, and page names come from rootPageNames on the
 * binding. SearchResultPresenter sets auto-complete, results and presets together on each item
 * update.
 */
package io.belvinor.android.podcast.app.cover.list

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ralrero.podcast.proto.PageName
import router.startRouter
import io.belvinor.android.podcast.app.binding.SearchLayoutBinding
import io.belvinor.android.podcast.app.search.view.SearchInputView
import io.belvinor.android.podcast.app.singleton.event.rootPageNames
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.rxbinding.context

class SearchBarView constructor(
    private val binding: SearchLayoutBinding,
    private val historyEnabled: Boolean
) : SearchInputView {

    private val suggestionList = binding.rvAutoComplete
    private val viewPager = binding.viewPager
    private val tabLayout = binding.tabLayout
    private val historyChips = binding.chipGroupHistory
    private val keywordInput = binding.etKeywords
    private val suggestionLayout = binding.laySuggestion
    /**
     * These views are shown or hidden together by setHistoryVisible: the history title, the remove
     * icon and the history chips.
     */
    private val hideViews =
        listOf<View>(binding.tvSearchHistory, binding.ivRemove, historyChips)

    override fun getPageNames(): Pair<PageName, PageName> {
        return binding.rootPageNames
    }

    override fun openLink(link: String) {
        binding.context.startRouter(link)
    }

    override fun setResultsVisible(visible: Boolean) {
        // With history enabled, the tab layout's visibility is left alone, and only the view pager
        // follows.
        if (!historyEnabled) {
            tabLayout.isVisible = visible
        }
        viewPager.isVisible = visible
    }

    override fun setPresetVisible(visible: Boolean) {
        suggestionLayout.isVisible = visible
        // The event is sent on both show and hide, with the visible flag and the SEARCH_PRESET
        // page info.
        binding.root.fromView(
            visible,
            PageName.SEARCH_PRESET.toPageInfo()
        ).track()
    }

    override fun setKeyword(keyword: String) {
        keywordInput.setText(keyword)
        // Focus is cleared after the text is set, so a keyword filled in by code leaves the field
        // unfocused.
        keywordInput.clearFocus()
    }

    override fun setHistoryVisible(visible: Boolean) {
        // isVisible maps true to VISIBLE and false to GONE for all three views.
        hideViews.forEach { it.isVisible = visible }
    }

    override fun setAutoCompleteVisible(visible: Boolean) {
        // isInvisible hides with INVISIBLE, so the list keeps its layout space, unlike the other
        // setters here, which use GONE.
        suggestionList.isInvisible = !visible
    }
}
