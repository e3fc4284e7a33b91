/*
 * Walks a ViewGroup's children by index, reading them live, for use in for-loops or as a Sequence.
 */
package androidx.core.i

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.iterator(): MutableIterator<View> = object : MutableIterator<View> {
    private var index = 0
    override fun hasNext(): Boolean = index < childCount
    override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()
    // Steps index back so the child that shifts into the removed slot is returned next.
    override fun remove() = removeViewAt(--index)
}

/**
 * 获取 [ViewGroup] 中所有子 [View] 的 [Sequence] 对象。可以使用 `forEach`，`map`，等函数操作它们。
 */
val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = this@children.iterator()
    }
