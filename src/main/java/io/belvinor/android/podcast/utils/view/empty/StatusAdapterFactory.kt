/*
 * Builds a per-parent factory for status view holders whose updater comes from a new StatusViews,
 * with its empty view taken from the caller.
 */
package io.belvinor.android.podcast.utils.view.empty

import android.view.View
import android.view.ViewGroup
import io.belvinor.android.podcast.utils.view.loadmore.adapter.LoadMoreViewHolder
import io.belvinor.android.podcast.utils.view.loadmore.adapter.StatusParentBuilder

fun createViewGroupFactory(getView: () -> View): (ViewGroup) -> LoadMoreViewHolder {
  // The view is created on first use and then reused
  var cachedView: View? = null
  // Every holder made by the returned factory shares this one empty view, so the updater detaches
  // it from its previous parent before showing it.
  val viewFactory = { cachedView ?: getView().also { cachedView = it } }
  return { parent: ViewGroup ->
    StatusParentBuilder().apply {
      val statusViews = StatusViews(parent.context).apply {
        emptyProvider = viewFactory
      }
      updateFunc = statusViews.createStatusUpdater()::update
    }.build(parent)
  }
}
