/*
 * Adapts a dialog and its root view to CollectionEvents. close dismisses the dialog, clicks come
 * from the root view, and the page-name pair is read from the view on every access.
 */
package io.belvinor.android.podcast.app.subscribe.share.list.view

import android.app.Dialog
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.collection.view2.CollectionEvents
import io.reactivex.Observable

class ShareListCallback(
    private val dialog: Dialog,
    private val view: View
) : CollectionEvents {

    override val pageNamePair: Pair<PageName, PageName>
        get() = view.getPageNamesOfView()

    override fun close() {
        dialog.dismiss()
    }

    override fun getClicks(): Observable<Unit> =
        view.clicks()
}
