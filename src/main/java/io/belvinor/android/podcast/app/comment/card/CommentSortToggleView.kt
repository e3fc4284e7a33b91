/*
 * Implements CommentSortView on a view that must contain tvSortToggle. It sets the toggle's title
 * text and exposes a ViewPageTrackable as the list state. setPosition tints only the toggle's
 * compound drawables with the given color and leaves its text color unchanged.
 */
package io.belvinor.android.podcast.app.comment.card

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.comment.view.CommentSortView
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable

class CommentSortToggleView(view: View) : CommentSortView {
    private val toggleView: TextView = view.findViewById(R.id.tvSortToggle)
    private val sortHelper: PageTrackable = ViewPageTrackable(view)

    override fun showSortTitle(titleRes: Int) = toggleView.setText(titleRes)

    override fun getListState(): PageTrackable = sortHelper

    override fun setPosition(textColor: Int) =
        TextViewCompat.setCompoundDrawableTintList(toggleView, ColorStateList.valueOf(textColor))
}
