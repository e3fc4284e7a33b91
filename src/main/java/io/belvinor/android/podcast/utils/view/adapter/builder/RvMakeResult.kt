package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.adapter.builder.RvNoStatusBuilder.BuildResult

/**
 * Returns the attached adapter and model so callers can reach the requester.
 */
data class RvMakeResult<T>(
    val rv: RecyclerView,
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    val model: BuildResult<T>
) {
    /** The list is made already; callers that chain build() get this result. */
    fun build(): RvMakeResult<T> = this

    fun helper(): RvMakeResult<T> = this

    fun adapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = adapter

    fun requester() = model.requester
}
