/*
 * Collects titled choice items for showChoiceDialog and hands the live list to ChoiceList.
 */
package io.belvinor.android.podcast.utils.view.dialog

class ChoiceListBuilder {
    private val items = ArrayList<ChoiceItemBuilder>()
    fun addItem(title: String, block: () -> Unit) {
        if (title.isEmpty()) throw IllegalArgumentException("Please specific title")
        addItemBuilder {
            this.title = title
            onClick(block)
        }
    }

    fun addItemBuilder(block: ChoiceItemBuilder.() -> Unit) {
        items += ChoiceItemBuilder().apply(block).also {
            // The check is true for a null title (null != false) and for an empty one, so both
            // throw. A title of "a" gives false and passes.
            if (it.title?.isEmpty() != false) throw IllegalArgumentException("Please specific title")
        }
    }

    fun build(): ChoiceList {
        return ChoiceList(items)
    }
}
