/*
 * Marks one date in the history list; its id is derived from the date string.
 */
package io.belvinor.android.podcast.app.history.model

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class DateHeaderItem(val dateStr: String) : Identifiable {
    override val id: Long
        get() = super.id + dateStr.hashCode()
}
