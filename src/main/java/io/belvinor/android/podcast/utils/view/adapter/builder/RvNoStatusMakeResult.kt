/*
 * Holds the recycler, its adapter and the built list model returned by RvBuilder2.build().
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.RecyclerView

data class RvNoStatusMakeResult<T> constructor(
  private val rv: RecyclerView,
  private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
  val model: ListBuilder.ListBuilderResult<T>
)
