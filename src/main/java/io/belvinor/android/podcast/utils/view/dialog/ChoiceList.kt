/*
 * Gives a list dialog its titles and runs the listener at the picked index. With items from
 * ChoiceListBuilder every title is non-null, so the positions line up.
 */
package io.belvinor.android.podcast.utils.view.dialog

class ChoiceList(private val items: List<ChoiceItemBuilder>) {
    val titles: Array<String>
        get() = Iterable { items.iterator() }.mapNotNull { item -> item.title }.toTypedArray()

    fun selectItem(index: Int) {
        items[index].listener?.invoke()
    }
}
