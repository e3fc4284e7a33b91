/*
 * Binds the search layout's history chips, preset list, tab pager and labels behind the history
 * view contract. Two one-shot subjects track readiness. The chip group's first layout pass or
 * showEmptyState completes one, and the preset list's first layout pass or hideTitle completes the
 * other. The staggered fade-in runs only after both have completed. showHistory rebuilds the chips
 * and sends taps to the caller's callback, while search and exitEditMode reach the result
 * fragments held by the pager's TabPagerAdapter.
 */
package io.belvinor.android.podcast.app.discover.search

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.podcast.cosmos.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jakewharton.rxbinding3.view.globalLayouts
import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject
import io.belvinor.android.podcast.app.binding.SearchLayoutBinding
import io.belvinor.android.podcast.app.search.result.SearchResultFragment
import io.belvinor.android.podcast.app.search.view.SearchPageView
import io.belvinor.android.podcast.app.search.index.model.HistoryRecord
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.activity.inflate
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter
import kotlin.math.ceil

@SuppressLint("RestrictedApi")
class SearchHistoryView(binding: SearchLayoutBinding) : io.belvinor.android.podcast.app.searchpage.history.contract.SearchHistoryView {

  private val chipGroupHistory: ChipGroup = binding.chipGroupHistory
  private val viewPager: ViewPager = binding.viewPager
  private val presuppositionList: RecyclerView = binding.rvPresupposition
  private val historyTitle: TextView = binding.tvSearchHistory
  private val searchLookText: TextView = binding.tvSearchAndLook
  /**
   * Completed by the chip group's first layout or by showEmptyState, whichever comes first; the
   * entrance animation waits on this and the preset subject together.
   */
  private val historyReadySubject = MaybeSubject.create<Unit>()
  private val presuppositionReadySubject = MaybeSubject.create<Unit>()

  /**
   * The views that setTabsVisible shows or hides together.
   */
  private val animatedViews = listOf(searchLookText, presuppositionList)

  init {
    // firstElement ends the layout stream after one pass, so readiness is signalled once for this
    // view instance.
    chipGroupHistory.globalLayouts().firstElement().doOnSuccess {
      historyReadySubject.onSuccess(Unit)
    }.subscribe()
    bindEntranceAnimation()
    presuppositionList.globalLayouts().firstElement().doOnSuccess {
      presuppositionReadySubject.onSuccess(Unit)
    }.subscribe()
  }

  // Once both lists are ready, fades in the presuppositions and the history chips one after another.
  private fun bindEntranceAnimation() {
    Maybe.zip(historyReadySubject, presuppositionReadySubject) { _, _ ->
      var viewOrder = 0
      // With no presuppositions, the label and list are not animated and viewOrder stays 0, so the
      // history title starts at once and chips follow in 50 ms steps.
      if (presuppositionList.childCount > 0) {
        searchLookText.run {
          startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_fade_in))
        }
        presuppositionList.children.forEachIndexed { i, view ->
          AnimationUtils.loadAnimation(view.context, R.anim.translate_fade_in).apply {
            // Integer division staggers children in pairs: indices 0 and 1 start at 50 ms, 2 and 3
            // at 100 ms, and so on.
            startOffset = 50L * (1 + i / 2)
          }.let {
            view.startAnimation(it)
          }
        }
        // Reserves slots past the last pair: with 5 children this adds 1 + ceil(2.5) = 4, so the
        // history title starts at 200 ms.
        viewOrder += 1 + ceil(presuppositionList.childCount / 2.0).toInt()
      }
      // The post-increment gives the title the current slot and moves the chips one slot later;
      // with 5 children the title uses slot 4 and chips begin at slot 5.
      historyTitle.let {
        AnimationUtils.loadAnimation(searchLookText.context, R.anim.translate_fade_in)
          .apply { startOffset = 50L * viewOrder++ }
          .let { anim -> it.startAnimation(anim) }
      }
      chipGroupHistory.children.forEach { view ->
        view.startAnimation(
                AnimationUtils.loadAnimation(view.context, R.anim.translate_fade_in)
                    .apply {
                      // Each chip's offset grows by 50 ms per index position, so in the 5-child
                      // case the first chip starts at 250 ms and the next at 300 ms.
                      startOffset = 50L * (chipGroupHistory.indexOfChild(view) + viewOrder)
                    })
      }
    }.subscribe()
  }

  /**
   * Runs the action on the page at the pager's current index; does nothing if the adapter is not a
   * TabPagerAdapter or that page is not a SearchResultFragment.
   */
  private fun withCurrentFragment(action: (SearchResultFragment) -> Unit) {
    ((viewPager.adapter as? TabPagerAdapter<*>)
            ?.getItem(viewPager.currentItem)
        as? SearchResultFragment)
        ?.let { action(it) }
  }

  override fun setPage(page: Int) {
    viewPager.currentItem = page
  }

  // Every tab's page (SearchPresetFactory makes one a tab) gets the query, so each shows its results.
  override fun search(param: SearchParam) {
    (viewPager.adapter as? TabPagerAdapter<*>)?.let { pages ->
      (0 until pages.count).forEach { (pages.getItem(it) as? SearchResultFragment)?.setSearchParam(param) }
    }
  }

  fun closeHost() {
    // Finishes whichever activity hosts the pager; nothing happens if none is found.
    viewPager.findActivityFromView()?.finish()
  }

  override fun showHistory(tags: MutableList<HistoryRecord>, searchCallback: (HistoryRecord) -> Unit) {
    with(chipGroupHistory) {
      // Old chips are removed first, so repeated calls replace the list rather than append to it;
      // duplicate records each get their own chip.
      removeAllViews()
      tags.forEach { item ->
        (inflate(R.layout.layout_search_history_item, context.createFrame(), false) as? Chip)?.let {
          it.text = item.tag
          it.setOnClickListener {
            // The tapped record itself is passed back, not only its tag text.
            searchCallback(item)
          }
          addView(it)
        }
      }
    }
  }

  override fun showEmptyState() {
    // With no history there is no chip layout to wait for, so this unblocks the entrance animation
    // directly.
    historyReadySubject.onSuccess(Unit)
  }

  override fun exitEditMode() {
      withCurrentFragment { it.clearSearch() }
  }

  override fun hideTitle() {
    // Marks the preset side ready without waiting for its layout, so the entrance animation can
    // still start.
    presuppositionReadySubject.onSuccess(Unit)
  }

  override fun setTabsVisible(visible: Boolean) {
    // GONE removes the label and preset list from layout rather than only hiding them.
    animatedViews.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }

  }

  override fun clearHistory() {
    chipGroupHistory.removeAllViews()
  }

  /**
   * Only the chips are removed; the history title keeps its visibility.
   */
  override fun hideHistory() = clearHistory()
}
