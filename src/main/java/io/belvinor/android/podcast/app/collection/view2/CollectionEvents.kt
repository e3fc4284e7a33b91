/*
 * What the presenter needs from the dialog view: clicks, closing, and page names.
 */
package io.belvinor.android.podcast.app.collection.view2

import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable

interface CollectionEvents {

    fun getClicks(): Observable<Unit>

    fun close()

    val pageNamePair: Pair<PageName, PageName>
}
