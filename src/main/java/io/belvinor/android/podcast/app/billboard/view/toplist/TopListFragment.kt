/*
 * Shows one top list page inside the billboard pager. The view comes from the layout given to the
 * constructor, and onCreateView binds it through TopListBinder using the id and category
 * arguments. The id is also reported as the page id through PageInfo2, and the binding is dropped
 * when the view is destroyed.
 */
package io.belvinor.android.podcast.app.billboard.view.toplist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.RecentUpdatedBinding
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class TopListFragment : Fragment(R.layout.fragment_rank_list), PageInfo2 {
    private var topListId: String? = null
    private var binding: RecentUpdatedBinding? = null
    override val pageName: PageName
        get() = PageName.TOP_LIST_PAGE
    override val id: String?
        get() = topListId

    override val type: ContentType
        get() = ContentType.TOP_LIST

    fun setTopListId(id: String?) {
        this.topListId = id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            // If either argument is missing, the view is returned unbound and binding stays null,
            // so the lifecycle methods below do nothing.
            val category = arguments?.getString("category") ?: return@also
            val id = arguments?.getString("id") ?: return@also
            setTopListId(id)
            binding = RecentUpdatedBinding.bind(it)
            TopListBinder().bind(binding!!, category, id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The recycler view is hidden while the fragment is paused and shown again in onResume.
        binding?.recyclerView?.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        binding?.recyclerView?.setVisible(true)
    }

    companion object
}
