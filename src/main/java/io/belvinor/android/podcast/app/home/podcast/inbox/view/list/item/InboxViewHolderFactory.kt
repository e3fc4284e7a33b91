/*
 * Builds the status view holder for the inbox list through StatusParentBuilder. A fresh
 * InboxViewFactory for each call supplies the empty-state view. The subscribed state gets the
 * plain inbox-clear placeholder, and any other state gets the factory's cached guide view. The
 * track listener logs the guide content view only when the presenter is not in the subscribed
 * state.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.utils.view.empty.StatusViews
import io.belvinor.android.podcast.utils.view.loadmore.adapter.StatusParentBuilder

class InboxViewHolderFactory {

    fun createViewHolder(parent: ViewGroup, presenter: GuideView): RecyclerView.ViewHolder {
        // One factory per created holder, so its cached views belong to this holder alone.
        val viewFactory = InboxViewFactory(parent.context)

        return StatusParentBuilder().apply {
            val statusViews = StatusViews(parent.context)
            // Evaluated each time the empty view is requested, so the choice follows the
            // presenter's current state; both branches return views held by the factory.
            statusViews.emptyProvider = {
                if (presenter.isSubscribedState()) viewFactory.emptyView else viewFactory.getView(
                    presenter
                )
            }
            val placeholderBinder = statusViews.createStatusUpdater()
            updateFunc = placeholderBinder::update

            trackListener = {
                if (!presenter.isSubscribedState()) {
                    viewFactory.trackContentView(presenter)
                }
            }
        }.build(parent)
    }
}
