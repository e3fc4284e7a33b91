package io.belvinor.android.podcast.app.discover.search

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.SearchLayoutBinding
import io.belvinor.android.podcast.app.binding.ViewHolderPresuppositionBinding
import io.belvinor.android.podcast.app.cover.list.SearchBarView
import io.belvinor.android.podcast.app.presupposition.view.SearchPresetBinder
import io.belvinor.android.podcast.app.search.index.model.PresuppositionDispatcher
import io.belvinor.android.podcast.app.search.result.SearchResultFragment
import io.belvinor.android.podcast.app.search.view.SearchTabs
import io.belvinor.android.podcast.app.searchpage.history.contract.PresuppositionView
import io.belvinor.android.podcast.app.searchpage.history.presenter.SearchPresenter
import io.belvinor.android.podcast.remote.model.Presupposition
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.createGeneric
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.tabpager.TabPagerAdapter

/**
 * Builds the search page of DiscoverSearchFragment: one result page per tab, the history chips and
 * the preset list, joined to one history presenter, which is returned. A hint means searching
 * inside a podcast, which is the edit mode of the presenter.
 */
class SearchPresetFactory(
  private val fragment: DiscoverSearchFragment,
  private val binding: SearchLayoutBinding
) {

  /**
   * layoutAnimation is taken for the callers' sake; the entrance animation of SearchHistoryView
   * runs by itself once the history chips and the preset list are laid out.
   */
  fun create(hint: String?, searchBar: SearchBarView, layoutAnimation: Boolean): PresuppositionView {
    bindResultPages(hint)
    val store = PresuppositionDispatcher()
    bindPresetList(store)
    return SearchPresenter(SearchHistoryView(binding), searchBar, store, hint != null)
  }

  /**
   * Tab order matches the pages SearchPresenter.selectTab picks: all, podcast, episode, user.
   */
  private fun bindResultPages(containerPid: String?) {
    val adapter = TabPagerAdapter<SearchResultFragment>(fragment.childFragmentManager)
    listOf(
      SearchTabs.aggregate to "综合",
      SearchTabs.podcast to "节目",
      SearchTabs.episode to "单集",
      SearchTabs.people to "用户"
    ).forEach { (type, title) ->
      adapter.addFragment(
        SearchResultFragment.create(type) {
          containerPid?.let { putString(SearchResultFragment.KEY_CONTAINER_PID, it) }
        },
        title
      )
    }
    binding.viewPager.offscreenPageLimit = 3
    binding.viewPager.adapter = adapter
    binding.tabLayout.setupWithViewPager(binding.viewPager)
  }

  private fun bindPresetList(store: PresuppositionDispatcher) {
    createGeneric<Presupposition>(binding.rvPresupposition) {
      model {
        setKeyFunction { it.text }
      }
      setViewHolder { parent ->
        PresetViewHolder(ViewHolderPresuppositionBinding.inflate(parent.inflater, parent, false))
      }
    }.model.requester.let(store::loadPresuppositions)
  }

  private class PresetViewHolder(binding: ViewHolderPresuppositionBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val presenter = SearchPresetBinder().createPresenter(binding)

    override fun bind(item: Any) {
      (item as? Presupposition)?.let(presenter::setPresupposition)
    }
  }
}
