package io.belvinor.android.podcast.utils.view.paging

import androidx.recyclerview.widget.DiffUtil
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable
import io.belvinor.android.podcast.utils.view.decoration.list.model.ItemList
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListenerProvider
import io.belvinor.android.podcast.utils.view.decoration.list.model.TypedItem

/**
 * [HeaderFooterAdapter] 是一个简单的 DiffAdapter
 *
 * @param T 列表中数据项的类型
 *
 * @param clazz [T] 运行时类
 * @param model 列表模型
 * @param diffItemCallback see [DiffUtil.ItemCallback]
 * @param getHeader 生成头部的 [ListItem]
 * @param idGetter 用于生成 ItemId，返回 null 时使用 data 的 hashCode
 */
open class HeaderFooterAdapter<T>(
    private val clazz: Class<T>,
    private val getHeader: () -> ListItem,
    private val model: ItemList<T>,
    private val diffItemCallback: DiffUtil.ItemCallback<Any>,
    private val idGetter: (T) -> Any?
) : AbstractDiffDelegate<Any, T>(model), ListenerProvider {

    private val extraItems = ExtraItems()

    /**
     * 通过 [idGetter] 或者 hashCode 生成ItemId.
     * 如果需要以更稳定的方式生成ItemId 可以让 [T] 实现 [Identifiable] 接口.
     */
    final override fun getItemId(data: Any): Long {
        // An Identifiable id comes first; other data is cast to T before idGetter is called.
        return (data as? Identifiable)?.id
            ?: (idGetter(data as T) ?: data).hashCode().toLong()
    }

    override val currentList: List<Any>
        get() {
        // Order is the fixed header, then the optional status header, the model items and the
        // optional status footer.
        return listOf(getHeader()) +
            listeners
                .getHeader()?.let { listOf(it) }.orEmpty() +
            model.items.map { it as Any } +
            listeners.getFooter()?.let { listOf(it) }.orEmpty()
    }

    override val itemCallback: DiffUtil.ItemCallback<Any>
        get() = diffItemCallback

    override val listeners: ExtraItems
        get() = extraItems

    /**
     * 通过 [resolveViewType] 生成item type
     * 如果需要自己提供 item type 可以让 [T] 实现 [Identifiable]
     */
    final override fun getItemViewType(data: Any): Int =
        when (data) {
            is ListItem -> 1
            is TypedItem -> 2
            else -> resolveViewType(data)
        }

    open fun resolveViewType(data: Any): Int = (data as? Identifiable)?.itemType ?: 0

    /**
     * Drops header and status rows and anything not of clazz, so the model gets only T items.
     */
    override fun convert(list: List<Any>): List<T> {
        return list
            .filter { it !is ListItem && it !is TypedItem }
            .mapNotNull { data ->
                @Suppress("UNCHECKED_CAST")
                data.takeIf { clazz.isAssignableFrom(it.javaClass) } as T?
            }
    }

    /**
     * Header and status rows get no key.
     */
    override fun getKeyForPosition(position: Int): Int? {
        return currentList.getOrNull(position)
            ?.takeIf { it !is ListItem && it !is TypedItem }
            ?.let {
                // One is taken off for the fixed header and one more when a status header shows.
                // For example, position 3 with a status header gives model index 1.
                val p = position - 1
                if (listeners.hasHeader) p - 1 else p
            }
    }
}
