/*
 * Shows a status row through the RelativeLayout with id layContainer. setStatus stores the
 * StatusItem and passes the container and the status to updateFuc, which draws the row.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusItem

class LoadMoreViewHolder(
    view: View,
    private val updateFuc: (ViewGroup, StatusItem) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val layContainer = view.findViewById<RelativeLayout>(R.id.layContainer)

    /**
     * Holds the last status passed to setStatus; it is null until the first bind.
     */
    var status: StatusItem? = null
        private set

    fun setStatus(status: StatusItem) {
        this.status = status
        updateFuc(layContainer, status)
    }
}
