package io.belvinor.android.podcast.app.playlist.memory.api

import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable
import io.belvinor.android.podcast.utils.view.dialog.AlertDialogConfig

internal interface PlaylistEditView {

    fun setVisible(show: Boolean)

    /**
     * The parameter is named selected but is passed to setEnabled.
     */
    fun setEnabled(selected: Boolean)
    fun setPosition(position: Int)

    fun setTitle(title: String)
    fun setConfirmAction(show: Boolean, click: () -> Unit)

    /**
     * The second page name may be null.
     */
    fun getPageName(): Pair<PageName, PageName?>

    fun configure(position: Int, init: (AlertDialogConfig) -> Unit)

    fun setKeyword(keyword: String)

    fun getDismissSignal(): Observable<Unit>

    fun reset()

    fun clear()

    fun removeAt(pos: Int)
}
