/*
 * Contract for the playlist edit screen. It covers multi-choice mode, the title, panel and delete
 * text, dialogs, row removal and a dismiss stream.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable
import io.belvinor.android.podcast.utils.view.dialog.AlertDialogConfig

internal interface PlaylistEditView {

    fun setMultiChoiceVisible(show: Boolean)

    fun setEnabled(selected: Boolean)
    fun setPosition(position: Int)

    fun setTitle(title: String)
    fun setPanelVisible(visible: Boolean, callback: () -> Unit)

    /**
     * The second page name is nullable, so only the first one is always present.
     */
    val pageName: Pair<PageName, PageName?>

    fun showMessage(resId: Int, builderBlock: AlertDialogConfig.() -> Unit)

    fun setDeleteText(text: String?)

    val dismissSignal: Observable<Unit>

    fun reset()

    fun clear()

    fun removeAt(pos: Int)
}
