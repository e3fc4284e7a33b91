/*
 * Header row for one top list; two lists with equal titles get equal ids.
 */
package io.belvinor.android.podcast.app.billboard.page.toplist.impl

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class TopListHeaderItem(val title: String, val category: String?) : Identifiable {
    override val id: Long get() = title.hashCode().toLong()
}
