/*
 * Contract that holds the list controller and reacts to loaded lists with hints or scroll
 * restoration.
 */
package io.belvinor.android.podcast.app.pilot.recordlist.contract

import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface RecordListView {
    public var controller: ListStore<Any>?

    public fun showEmptyHint(list: List<Any?>)

    public fun scrollToLastAccessed(list: List<Any?>)
}
