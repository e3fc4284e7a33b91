/*
 * Keeps two lists: a committed list that addAll overwrites and reports as appended, and a working
 * list that the append, prepend, transform and replace operations rewrite inside the supplied
 * executor. Each rewrite notifies the paging listeners with the whole working list, then runs the
 * caller's action, and only then recomputes remainSize. onPositionChanged uses remainSize to
 * report how many items lie after a position and how many lie up to it.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.impl

import io.belvinor.android.podcast.utils.list.replaceAll
import io.belvinor.android.podcast.utils.view.decoration.list.model.ItemList
import io.belvinor.android.podcast.utils.view.paging.PagingListeners

class BufferedItemList<T>(
    private val executor: ((() -> Unit) -> Unit),
    private val listeners: PagingListeners<T>,
    private val onBeforeSizeUpdate: (Int) -> Unit,
    private val onRemainSizeUpdate: (Int) -> Unit,
) : ItemList<T> {

    /**
     * addAll overwrites this list rather than extending it, and getCommittedItems hands out a
     * copy.
     */
    private val committedItems = mutableListOf<T>()

    override val items: MutableList<T> = mutableListOf()

    // Index of the last item, recomputed after every change of items
    private var remainSize = Int.MAX_VALUE

    private fun dispatchItemsChanged() {
        listeners.dispatchPrepend(items)
    }

    private fun updateRemainSize() {
        remainSize = (items.size - 1).coerceAtLeast(0)
    }

    override fun addAll(list: List<T>) {
        committedItems.replaceAll(list)
        listeners.dispatchAppend(list)
    }

    override fun onPositionChanged(position: Int) {
        // With ten items remainSize is 9, so position 3 reports 6 remaining and 4 before. Before
        // the first rewrite remainSize is Int.MAX_VALUE.
        val remain = (remainSize - position).coerceAtLeast(0)
        onRemainSizeUpdate(remain)
        onBeforeSizeUpdate(position + 1)
    }

    /**
     * Items [a, b] with newList [b, c] give [a, b, c]. Duplicates inside newList itself are kept.
     */
    fun appendItems(newList: List<T>, action: () -> Unit) {
        executor {
            val list = items
            // Items already present are skipped
            items.replaceAll(list.plus(newList.toMutableList().also { it.removeAll(list) }))
            dispatchItemsChanged()
            action()
            updateRemainSize()
        }
    }

    fun prependItems(newList: List<T>, action: () -> Unit) {
        executor {
            val list = items
            // The same filtering applies, but the new items go in front: [a, b] with newList [b,
            // c] gives [c, a, b].
            items.replaceAll(newList.toMutableList().also { it.removeAll(list) }.plus(list))
            dispatchItemsChanged()
            action()
            updateRemainSize()
        }
    }

    fun transform(block: (MutableList<T>) -> Unit, action: (committList: List<T>) -> Unit) {
        executor {
            val list = items
            // block edits a copy, so items is rewritten only after block returns.
            val container = items.toMutableList()
            block(container)
            list.replaceAll(container)
            dispatchItemsChanged()
            action(items.toList())
            updateRemainSize()
        }
    }

    fun getCommittedItems(): List<T> {
        return committedItems.toList()
    }

    fun replaceAll(newList: List<T>, action: (List<T>) -> Unit) {
        executor {
            items.replaceAll(newList)
            dispatchItemsChanged()
            action(items.toList())
            updateRemainSize()
        }
    }
}
