package io.belvinor.android.podcast.utils.view.paging

import androidx.recyclerview.widget.AsyncListDiffer
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.model.ItemList

/**
 * 实现 AsyncListDiffer 更新列表
 *
 * @param T The List Item type
 * @param DATA The Data Item type
 *
 * @param model model to init delegate
 * @see AsyncListDiffer
 */
abstract class AbstractDiffDelegate<T, DATA>(
    private val model: ItemList<DATA>
) : DiffAdapter<T> {

    override var differ: AsyncListDiffer<T>? = null
        set(value) {
            field = value
            value?.addListListener(::onListChanged)
        }

    /**
     * Each change of the differ's list is converted and pushed into the model; the previous list
     * is ignored.
     */
    private fun onListChanged(previousList: List<T>, currentList: List<T>) {
        convert(currentList)
            .also { model.addAll(it) }
    }

    /**
     * Positions that map to no key are skipped, so the model is not told about them.
     */
    override fun notifyItemAt(position: Int) {
        getKeyForPosition(position)?.also { model.onPositionChanged(it) }
    }

    /**
     * 将原始的列表转换为数据项列表
     */
    protected abstract fun convert(list: List<T>): List<DATA>

    /**
     * 通过位置获取数据项的 key 用来获取最新的值
     */
    protected abstract fun getKeyForPosition(position: Int): Int?
}
