/*
 * Registers ViewHolder factories by view type and wraps a given DiffAdapter in a load-more adapter
 * through LoadMoreAdapterBuilder. When holders are created, view type 0 goes to the default
 * creator and every other type goes to the map, with an empty holder as the fallback. Binding only
 * reaches holders that implement ItemBinder; other holders are left unbound. refreshEnabled
 * becomes the builder's diffEnabled, so enableRefresh() must come before build().
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.empty.createEmptyHolderForGroup
import io.belvinor.android.podcast.utils.view.loadmore.adapter.LoadMoreAdapterBuilder
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable
import io.belvinor.android.podcast.utils.view.decoration.list.model.canonicalNameHash

class ViewHolderBuilder {
    private var refreshEnabled = false

    private var defaultHolderCreator: ((parent: ViewGroup) -> RecyclerView.ViewHolder)? = null
    /**
     * Keyed by view type; registering the same key again replaces the earlier creator.
     */
    private val creators = mutableMapOf<Int, ((parent: ViewGroup) -> RecyclerView.ViewHolder)>()

    fun setDefaultHolderCreator(block: (parent: ViewGroup) -> RecyclerView.ViewHolder) {
        this.defaultHolderCreator = block
    }

    fun <T : Any> build(rvPresenter: DiffAdapter<T>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return LoadMoreAdapterBuilder<T, RecyclerView.ViewHolder>().apply {
            this.rvPresenter = rvPresenter

            createFunc = { parent, viewType ->
                // view type 0 goes to the default creator, others to the registered ones
                if (viewType == 0) {
                    // A creator added for key 0 with addCreator is never used, because type 0
                    // always takes this branch.
                    defaultHolderCreator?.invoke(parent) ?: parent.createEmptyHolderForGroup()
                } else creators[viewType]?.invoke(parent) ?: parent.createEmptyHolderForGroup()
            }

            updateFunc = { vh, item ->
                (vh as? ItemBinder)?.bind(item)
            }

            // Read once here, so a later enableRefresh() does not change an adapter that is
            // already built.
            diffEnabled = refreshEnabled
        }.buildAdapter()
    }

    fun enableRefresh() {
        this.refreshEnabled = true
    }

    fun addCreator(clazz: Class<out Identifiable>, block: (parent: ViewGroup) -> RecyclerView.ViewHolder) {
        // Uses the class's canonicalNameHash as the view type key.
        this.addCreator(clazz.canonicalNameHash(), block)
    }

    fun addCreator(viewType: Int, block: (parent: ViewGroup) -> RecyclerView.ViewHolder) {
        this.creators[viewType] = block
    }
}
