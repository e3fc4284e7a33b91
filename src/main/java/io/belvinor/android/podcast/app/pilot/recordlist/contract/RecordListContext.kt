/*
 * Gives the presenter an Android context and a way to scroll the list.
 */
package io.belvinor.android.podcast.app.pilot.recordlist.contract

import android.content.Context

interface RecordListContext {
    public val context: Context

    public fun scrollTo(position: Int)
}
