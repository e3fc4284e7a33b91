/*
 * List item with an optional title; its hash is the title's, 0 when null.
 */
package io.belvinor.android.podcast.app.mileage.model2

import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class TitleItem(val title: String? = null) : ListItem {

    override fun titleHash(): Int {
        return title.hashCode()
    }
}
