/*
 * A fragment whose view is inflated from the layout id passed to its constructor and then handed
 * to a SearchPresetController. The controller is bound with a hint and a search page parameter
 * read from the arguments. searchKeywords and selectTab forward straight to that controller.
 */
package io.belvinor.android.podcast.app.discover.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.SearchLayoutBinding
import io.belvinor.android.podcast.app.search.index.model.SearchPageParam
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull

class DiscoverSearchFragment : Fragment(R.layout.fragment_discover_search) {

  /**
   * Created with the fragment itself, before any view exists.
   */
  private val searchDelegate = SearchPresetController(this)

  fun searchKeywords(keywords: String) {
    searchDelegate.setKeywords(keywords)
  }

  fun selectTab(tabName: String) {
    searchDelegate.setTabName(tabName)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Binding only happens when the superclass produced a view. The "param" argument is JSON. When
    // it is absent or fromJsonOrNull yields null, a default SearchPageParam is used instead.
    return super.onCreateView(inflater, container, savedInstanceState)?.also {
      searchDelegate
        .bind(
          binding = SearchLayoutBinding.bind(it),
          hint = arguments?.getString("container_pid"),
          searchPageParam = arguments?.getString("param")?.let { json ->
            json.fromJsonOrNull(SearchPageParam::class.java)
          } ?: SearchPageParam()
        )
    }
  }
}
