/*
 * Declares the sort header view: position, a string resource title, and the page state read for
 * tracking.
 */
package io.belvinor.android.podcast.app.comment.view

import androidx.annotation.StringRes
import io.belvinor.android.podcast.app.track.PageTrackable

interface CommentSortView {
    fun setPosition(position: Int)
    fun showSortTitle(@StringRes title: Int)
    fun getListState(): PageTrackable
}
