/*
 * Builds the search preset screen for a DiscoverSearchFragment and forwards a chosen tab and
 * keywords to the presenter it creates. setTabName and setKeywords store their values and pass
 * them on at once if a presenter exists. bind creates the presenter and replays both, so values
 * set before bind still apply. bind also uses the hint to decide whether the screen opens in
 * searching mode, which hides the preset area and skips the view tracking event.
 */
package io.belvinor.android.podcast.app.discover.search

import io.belvinor.android.podcast.app.binding.SearchLayoutBinding
import io.belvinor.android.podcast.app.cover.list.SearchBarView
import io.belvinor.android.podcast.app.searchpage.history.contract.PresuppositionView
import io.belvinor.android.podcast.app.search.index.model.SearchPageParam
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar

class SearchPresetController(private val fragment: DiscoverSearchFragment) {
  /**
   * Null until bind runs; until then the setters only cache their values.
   */
  private var presetPresenter: PresuppositionView? = null

  private var tabName: String? = null
  private var keywords: String? = null

  /**
   * Needs both a presenter and keywords; if SearchParam.create returns null for the word, nothing
   * is sent.
   */
  private fun submitKeywords() {
    presetPresenter?.let { presenter ->
      keywords?.let { word ->
        SearchParam.create(word, true)?.let { presenter.updateParam(it) }
      }
    }

  }

  private fun applyTabName() {
    presetPresenter?.let { presenter ->
      tabName?.let { presenter.selectTab(it) }
    }

  }

  fun setKeywords(keywords: String) {
    this.keywords = keywords
    submitKeywords()
  }

  fun setTabName(tabName: String) {
    this.tabName = tabName
    applyTabName()
  }

  fun bind(
          binding: SearchLayoutBinding,
          hint: String?,
          searchPageParam: SearchPageParam
  ) {
    binding.laySearchHeader.setPaddingToStatusBar()
    // Any non-null hint counts as searching.
    val searching = (hint != null)
    val searchBar = SearchBarView(binding, searching)
    // The presuppositions are copied into a mutable list before the presenter shows them.
    presetPresenter = SearchPresetFactory(
        fragment, binding).create(hint, searchBar, searchPageParam.layoutAnimation)
        .apply { showPresuppositions(searchPageParam.presuppositions.toMutableList()) }

    searchBar.setPresetVisible(!searching)
    if (!searching) {
      trackEvent {
        addPageNames(getRootPageNames(binding))
        updateContentInfo { content = searchPageParam.searchHint }
        updateSearchInfo {
          // Texts are grouped by type and comma-joined, with null texts as empty strings: FIXED
          // "a", RANDOM "b" and FIXED null give FIXED "a," and RANDOM "b"; other types are left
          // out.
          detail.putAll(mapOf(
                  "FIXED" to searchPageParam.presuppositions.filter { it.type == "FIXED" }
                      .joinToString(",") { it.text.orEmpty() },
                  "RANDOM" to searchPageParam.presuppositions.filter { it.type == "RANDOM" }
                      .joinToString(",") { it.text.orEmpty() }
          ))
        }
        addViewEvent("search_preset_view")
      }
    }
    // Replays any tab name and keywords set before the presenter existed.
    applyTabName()
    submitKeywords()
    // presetPresenter was assigned earlier in this call, so the non-null assertion holds here.
    SearchInputBinder(
            binding,
            presetPresenter!!
    ).bind(searching, searchBar, searchPageParam.searchHint)
  }
}
