/*
 * Fragment for one search-result list that keeps all of its data in a SearchResultState. The
 * factory stores the tab type and any extras in the arguments, and onCreate copies type and
 * container pid into the state. After the layout is inflated, binding is posted to a later pass,
 * and only then is a presenter built. setSearchParam and clearSearch can be called at any time:
 * the state keeps the param and replays it on bind, and clearing does nothing before a presenter
 * exists. Resume and pause report visibility, and the page info properties are read from the
 * state.
 */
package io.belvinor.android.podcast.app.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.MarkReadRecyclerBinding
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class SearchResultFragment : Fragment(R.layout.fragment_discover_search_result), PageInfo2 {

    private val state = SearchResultState()

    fun clearSearch() {
        state.clearResults()
    }

    override val pageName: Any
        get() = state.pageName

    /**
     * This is the container pid, or null when the arguments carried none.
     */
    override val id: String? get() {
        return state.getContainerPid()
    }

    /**
     * PODCAST when a container pid is set, otherwise null.
     */
    override val type: Any?
        get() = state.getContentType()

    fun setSearchParam(param: SearchParam) {
        state.search(param)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was not made through create, and then the state
        // keeps its defaults.
        arguments?.run {
            getString(KEY_TYPE)?.let {
                state.setType(it)
            }
            getString(KEY_CONTAINER_PID)?.let {
                state.setContainerPid(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState)?.also { v ->
        v.post {
            // Posting defers binding until after onCreateView returns, so the presenter is created
            // on a later main-thread pass.
            bindView(v)
        }
    }

    override fun onPause() {
        super.onPause()
        // A paused page hides the refreshing state through the presenter, or only records it
        // before binding.
        state.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        state.setVisible(true)
    }

    private fun bindView(v: View) {
        state.bind(MarkReadRecyclerBinding.bind(v))
    }

    companion object Factory {

        private const val KEY_TYPE = "type"
        /**
         * Public so callers can put the pid in through bundleBlock.
         */
        const val KEY_CONTAINER_PID = "container_pid"

        fun create(
            type: String,
            bundleBlock: Bundle.() -> Unit = {}
        ): SearchResultFragment {
            return SearchResultFragment().also {
                it.arguments = Bundle().apply {
                    putString(KEY_TYPE, type)
                    // bundleBlock runs after the type is put, so it may add extras or overwrite
                    // the type.
                    bundleBlock.invoke(this)
                }
            }
        }
    }
}
