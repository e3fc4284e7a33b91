package io.belvinor.android.podcast.utils.view.paging

import androidx.recyclerview.widget.DiffUtil
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable
import io.belvinor.android.podcast.utils.view.decoration.list.model.ItemList

/**
 * 用于生成简单的 DiffAdapter
 *
 * @param model 列表模型
 *
 * @param diffItemCallback see [DiffUtil.ItemCallback]
 * @param idGetter 用于生成 ItemId，返回 null 时使用 data 的 hashCode
 */
open class SimpleDiffAdapter<T : Any>(
    private val model: ItemList<T>,
    private val diffItemCallback: DiffUtil.ItemCallback<T>,
    private val idGetter: (T) -> Any?
) : AbstractDiffDelegate<T, T>(model) {

    /**
     * 通过 [idGetter] 或者 hashCode 生成ItemId.
     * 如果需要以更稳定的方式生成ItemId 可以让 [T] 实现 [Identifiable] 接口.
     */
    final override fun getItemId(data: T): Long {
        // An Identifiable id wins. Otherwise the hash of idGetter's result is used, or the data's
        // own hash when that result is null.
        return (data as? Identifiable)?.id
            ?: (idGetter(data) ?: data).hashCode().toLong()
    }

    override val currentList: List<T>
        get() = model.items

    override val itemCallback: DiffUtil.ItemCallback<T>
        get() = diffItemCallback

    /**
     * 通过 [resolveViewType] 生成item type
     * 如果需要自己提供 item type 可以让 [T] 实现 [Identifiable]
     */
    override fun getItemViewType(data: T): Int = resolveViewType(data)

    /**
     * Items that are not Identifiable get view type 0.
     */
    open fun resolveViewType(data: Any): Int = (data as? Identifiable)?.itemType ?: 0

    override fun convert(list: List<T>): List<T> = list

    /**
     * The list holds only model items, so a position is already the model index.
     */
    override fun getKeyForPosition(position: Int): Int = position
}
