/*
 * Contract for a paged comment screen: page selection and display, clearing, finishing, a confirm
 * prompt with a callback, and a run-on-done hook.
 */
package io.belvinor.android.podcast.app.comment

import io.belvinor.android.podcast.app.track.PageTrackable

interface CommentPageView {
    val sheetConfig: PageTrackable
    val selectedPage: Int?

    fun setPageIndex(page: Int)
    fun showPage(page: Int)
    fun clearPage()
    fun finish()

    fun confirm(message: String, onConfirmClick: () -> Unit)
    fun runOnDone(onDone: () -> Unit)
}
