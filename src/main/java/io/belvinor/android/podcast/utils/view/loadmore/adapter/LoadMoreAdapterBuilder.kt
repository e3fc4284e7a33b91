/*
 * Builds a RecyclerView adapter whose items live in an AsyncListDiffer rather than in the adapter
 * itself. The caller sets rvPresenter, createFunc and updateFunc, and optionally diffEnabled,
 * before calling buildAdapter. The built adapter answers count, ids and view types from the
 * differ's current list through rvPresenter, and it creates and binds holders through the two
 * functions. Both variants also implement DiffProvider, so code that holds only the RecyclerView
 * can reach the differ. Building an adapter also registers its differ on the presenter.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusItem
import io.belvinor.android.widget.markread.MarkReadAdapter

open class LoadMoreAdapterBuilder<DATA, VH : ViewHolder> {

    /**
     * Supplies the diff callback, item ids and view types. It also receives the built adapter's
     * differ and is notified of each position that is read.
     */
    lateinit var rvPresenter: DiffAdapter<DATA>
    /**
     * When true, buildAdapter returns the MarkReadAdapter-based variant. Set it before calling
     * buildAdapter, because it is read only at build time.
     */
    var diffEnabled = false
    /**
     * Called with the parent and the view type that rvPresenter reports. It may return a
     * LoadMoreViewHolder for status rows, which bindViewHolder then handles without updateFunc.
     */
    lateinit var createFunc: (ViewGroup, Int) -> VH
    /**
     * Binds a data item to a holder. It is never called for a LoadMoreViewHolder.
     */
    lateinit var updateFunc: (VH, DATA) -> Unit

    @Suppress("UNCHECKED_CAST")
    fun buildAdapter(): Adapter<VH> {
        // Copying the lateinit properties here fails fast if one was never set. It also pins the
        // values, so later changes to the builder do not affect an adapter that is already built.
        val rvPresenter = rvPresenter
        val createFunc = createFunc
        val updateFunc = updateFunc

        // The mark-read variant is returned when diffEnabled is set; otherwise the plain adapter
        // below.
        if (diffEnabled) {
            return object :
                MarkReadAdapter<ViewHolder>(), DiffProvider<DATA> {
                /**
                 * The differ is created with this adapter, so each list it commits dispatches
                 * change notifications to this adapter.
                 */
                override val differ = createDiffer(rvPresenter, this)

                init {
                    // setHasStableIds throws once the adapter has observers, so it is called in
                    // init, before the adapter can be attached to a RecyclerView.
                    enableStableIds()
                }

                override fun getItemCount(): Int = getItemCount(differ)

                override fun getItemId(position: Int): Long =
                    getItemId(
                        differ,
                        rvPresenter,
                        position,
                    )

                override fun getItemViewType(position: Int): Int =
                    getItemViewType(
                        differ,
                        rvPresenter,
                        position,
                    )

                override fun onBindViewHolder(
                    holder: ViewHolder,
                    position: Int
                ) = bindViewHolder(
                    differ = differ,
                    updateFunc = updateFunc,
                    presenter = rvPresenter,
                    holder = holder as VH,
                    position = position
                )

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): ViewHolder = createViewHolder(
                    createFunc = createFunc,
                    group = parent,
                    i = viewType
                )

                /**
                 * The count shown is the size of the differ's current list, not of any list held
                 * by the presenter.
                 */
                override fun toString(): String {
                    return super.toString() + " count: " + getItemCount()
                }
            } as Adapter<VH>
        }
        return object :
            Adapter<VH>(), DiffProvider<DATA> {
            /**
             * Creating the differ also stores it on rvPresenter. This replaces any differ from an
             * adapter built earlier with the same presenter.
             */
            override val differ = createDiffer(rvPresenter, this)

            init {
                enableStableIds()
            }

            /**
             * Returns zero until the first list is submitted, because the differ starts with an
             * empty current list.
             */
            override fun getItemCount(): Int = getItemCount(differ)

            /**
             * Ids come from rvPresenter for each item, so a stable id follows its item when a diff
             * moves it to another position.
             */
            override fun getItemId(position: Int): Long =
                getItemId(
                    differ,
                    rvPresenter,
                    position,
                )

            /**
             * The view type is the presenter's getItemViewType for the item, not its position, so holder
             * creation depends on that mapping.
             */
            override fun getItemViewType(position: Int): Int =
                getItemViewType(
                    differ,
                    rvPresenter,
                    position,
                )

            override fun onBindViewHolder(
                holder: VH,
                position: Int
            ) = bindViewHolder(
                differ = differ,
                updateFunc = updateFunc,
                presenter = rvPresenter,
                holder = holder,
                position = position
            )

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): VH = createViewHolder(
                createFunc = createFunc,
                group = parent,
                i = viewType
            )

            override fun toString(): String {
                return super.toString() + " count: " + getItemCount()
            }
        }
    }

    companion object {
        private fun Adapter<*>.enableStableIds() {
            setHasStableIds(true)
        }

        /**
         * The also block makes the presenter and the adapter share one differ and therefore one
         * current list.
         */
        private fun <DATA> createDiffer(
            presenter: DiffAdapter<DATA>,
            adapter: Adapter<*>
        ): AsyncListDiffer<DATA> =
            AsyncListDiffer(
                adapter,
                presenter.itemCallback
            ).also { presenter.differ = it }

        private inline fun <VH : ViewHolder> createViewHolder(
            crossinline createFunc: (ViewGroup, Int) -> VH,
            group: ViewGroup, i: Int
        ) = createFunc(group, i)

        private fun <DATA> getItemId(
            differ: AsyncListDiffer<DATA>,
            presenter: DiffAdapter<DATA>,
            position: Int
        ): Long =
            presenter.getItemId(differ.itemAt(presenter, position))

        private fun <DATA> getItemViewType(
            differ: AsyncListDiffer<DATA>,
            presenter: DiffAdapter<DATA>,
            position: Int
        ): Int =
            presenter.getItemViewType(differ.itemAt(presenter, position))

        private inline fun <DATA> getItemCount(differ: AsyncListDiffer<DATA>) =
            differ.currentList.size

        /**
         * An item bound to a LoadMoreViewHolder must be a StatusItem, or the cast throws
         * ClassCastException. For example, a footer view type for which createFunc returns a
         * LoadMoreViewHolder gets setStatus with its StatusItem, while every other holder goes
         * through updateFunc.
         */
        private fun <VH : ViewHolder, DATA> bindViewHolder(
            differ: AsyncListDiffer<DATA>,
            updateFunc: (VH, DATA) -> Unit,
            presenter: DiffAdapter<DATA>,
            holder: VH,
            position: Int,
        ) {
            val item = differ.itemAt(presenter, position)
            if (holder is LoadMoreViewHolder) {
                holder.setStatus(item as StatusItem)
            } else {
                updateFunc(holder, item)
            }
        }

        /**
         * The adapters above resolve to this companion version, not to the top-level itemAt. It
         * reads the item first and notifies the presenter afterwards, so a position outside the
         * list throws before any notification is sent.
         */
        private inline fun <DATA> AsyncListDiffer<DATA>.itemAt(
            presenter: DiffAdapter<DATA>,
            position: Int
        ): DATA =
            currentList[position].also { presenter.notifyItemAt(position) }
    }
}
