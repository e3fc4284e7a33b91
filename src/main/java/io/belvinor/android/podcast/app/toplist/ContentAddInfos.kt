/*
 * Marks the editor's content-add info as type TOP_LIST with the given id; a null id leaves it
 * untouched.
 */
package io.belvinor.android.podcast.app.toplist

import io.belvinor.android.podcast.app.singleton.event.EventEditor

fun EventEditor.applyTopList(id: String?) {
    id?.let {
        updateContentAddInfo {
            type = "TOP_LIST"
            this.id = id
        }
    }
}
