package io.belvinor.android.podcast.utils.view.paging

import androidx.recyclerview.widget.DiffUtil
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable
import io.belvinor.android.podcast.utils.view.decoration.list.model.ItemList
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListenerProvider
import io.belvinor.android.podcast.utils.view.decoration.list.model.TypedItem

/**
 * [FooterAdapter] 是一个简单的 DiffAdapter
 *
 * @param T 列表中数据项的类型
 *
 * @param clazz [T] 运行时类
 * @param model 列表模型
 * @param diffItemCallback see [DiffUtil.ItemCallback]
 * @param idGetter 用于生成 ItemId，返回 null 时使用 data 的 hashCode
 */
open class FooterAdapter<T>(
    private val clazz: Class<T>,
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
        return (data as? Identifiable)?.id
            ?: (idGetter(data as T) ?: data).hashCode().toLong()
    }

    /**
     * A status header goes at index 0 and a status footer at the end, each only when present.
     */
    override val currentList: List<Any>
        get() {
        val list = model.items.mapTo(mutableListOf<Any>()) { it as Any }
        val header = listeners.getHeader()
        if (header != null) list.add(0, header)
        val footer = listeners.getFooter()
        if (footer != null) list.add(footer)

        return list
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
            is TypedItem -> 2
            else -> resolveViewType(data)
        }

    protected open fun resolveViewType(data: Any): Int = (data as? Identifiable)?.itemType ?: 0

    /**
     * Drops TypedItem rows and anything not of clazz before the model is updated.
     */
    override fun convert(list: List<Any>): List<T> {
        return list
            .filter { it !is TypedItem }
            .mapNotNull { data ->
                @Suppress("UNCHECKED_CAST")
                data.takeIf { clazz.isAssignableFrom(it.javaClass) } as T?
            }
    }

    override fun getKeyForPosition(position: Int): Int? {
        return currentList.getOrNull(position)
            ?.takeIf { it !is TypedItem }
            ?.let {
                // A shown status header shifts every model row down by one. For example, position
                // 1 gives index 0.
                if (listeners.hasHeader) position - 1 else position
            }
    }
}
