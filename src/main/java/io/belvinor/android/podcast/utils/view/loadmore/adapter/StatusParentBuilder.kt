/*
 * Builds load-more view holders that draw a status item and report when that item has been in view
 * long enough. setViewSource or setLayoutSource stores a factory. buildWithConfig turns that
 * factory into updateFunc for the parent's context, inflates the container, and passes the
 * read-state handler's focus changes to an ExposureTracker. Each bind runs updateFunc and then
 * gives the item's status to the tracker, which calls trackListener through a timer.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.belvinor.android.podcast.utils.view.activity.inflate
import io.belvinor.android.podcast.utils.view.decoration.LoadState
import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusItem
import io.belvinor.android.podcast.utils.view.empty.StatusViews
import io.belvinor.android.podcast.utils.view.empty.createImagePlaceholder
import io.belvinor.android.podcast.utils.view.empty.createTextPlaceholder
import io.belvinor.android.sdk.ktx.dimen.toPx
import io.belvinor.android.widget.markread.DelayedFocusTimer
import io.belvinor.android.widget.markread.getItemReadStateHandler

class StatusParentBuilder {

    /**
     * Can be assigned directly or is filled on the first build. Once set, later builds reuse it,
     * so an updater made from the factory keeps the first parent's context.
     */
    lateinit var updateFunc: (ViewGroup, StatusItem) -> Unit

    /**
     * Whichever setter runs last replaces the factory from the earlier call.
     */
    private var contentFactory: ((Context) -> (ViewGroup, StatusItem) -> Unit)? = null

    var trackListener: ((LoadState) -> Unit)? = null

    fun setViewSource(
        iconRes: Int = StatusViews.emptyIconRes,
        textRes: Int = StatusViews.emptyTextRes,
        heightDp: Int = 160,
        view: View? = null
    ): StatusParentBuilder {
        // Every update call creates a new StatusViews and a new lazy placeholder, so neither is
        // shared between binds.
        contentFactory = { context ->
            { parent: ViewGroup, statusItem: StatusItem ->
                val holder = StatusViews(context).apply {
                    // With no supplied view, LazyView builds the placeholder only when
                    // emptyProvider asks for it. A supplied view is returned as-is on every
                    // update.
                    if (view == null) {
                        val item = LazyView(context, iconRes, textRes, heightDp)
                        emptyProvider = { item.getView() }
                    } else {
                        emptyProvider = { view }
                    }
                }
                holder.createStatusUpdater().update(parent, statusItem)
            }
        }
        return this
    }

    fun setLayoutSource(
        @DrawableRes iconRes: Int = StatusViews.emptyIconRes,
        @StringRes textRes: Int = StatusViews.emptyTextRes
    ): StatusParentBuilder {
        contentFactory = { context ->
            { parent: ViewGroup, statusItem: StatusItem ->
                val holder = StatusViews(context).apply {
                    val item = LazyPlaceholderView(context, iconRes, textRes)
                    emptyProvider = {
                        item.getView()
                    }
                }
                // Unlike setViewSource, this uses the horizontal layout and a text placeholder.
                holder.useHorizontalLayout()
                    .createStatusUpdater().update(parent, statusItem)
            }
        }
        return this
    }

    fun build(
        parent: ViewGroup
    ): LoadMoreViewHolder {
        return buildWithConfig(parent, StatusParentConfig())
    }

    fun buildWithConfig(
        parent: ViewGroup,
        statusParentConfig: StatusParentConfig
    ): LoadMoreViewHolder {
        if (!::updateFunc.isInitialized) {
            // Falls back to the default StatusViews updater when neither setter ran.
            updateFunc = (contentFactory?.invoke(parent.context) ?: StatusViews(parent.context).createStatusUpdater()::update)
        }
        val container = parent.inflate(statusParentConfig.layoutRes, parent, false)
        // trackListener is read only when the timer fires, so it can be replaced after build.
        val tracker = ExposureTracker {
            trackListener?.invoke(it)
        }
        container.getItemReadStateHandler().apply {
            setValidRatios(0.9f to 0.9f)
            setReadListener { focused -> tracker.updateFocus(focused) }
        }
        // The content is updated before the tracker learns the new status, so tracking follows the
        // item that is currently shown.
        return LoadMoreViewHolder(container) { hostView, statusItem ->
            updateFunc(hostView, statusItem)
            // A null config or statusInfo passes null, which stops tracking for this holder.
            tracker.setTrackedItem(statusItem.config?.statusInfo?.status)
        }
    }

    private class LazyView(
        context: Context,
        @DrawableRes
        iconRes: Int,
        @StringRes
        textRes: Int,
        heightDp: Int
    ) {
        private val lazyView by lazy {
            context.createImagePlaceholder(iconRes, textRes, context.toPx(heightDp))
        }

        fun getView() = lazyView
    }

    private class LazyPlaceholderView(
        context: Context,
        @DrawableRes
        iconRes: Int,
        @StringRes
        textRes: Int
    ) {
        private val lazyView by lazy {
            context.createTextPlaceholder(iconRes, textRes)
        }

        fun getView() = lazyView
    }

    // Reports the current item once it has stayed focused for a second.
    private class ExposureTracker(private val onTrackListener: (LoadState) -> Unit) {

        private var focused = false

        private var currentItem: LoadState? = null
        private var trackedItem: LoadState? = null
        private var timer: DelayedFocusTimer? = null


        /**
         * An item is tracked only while focused. Any change stops the old timer and starts a fresh
         * 1000 ms one. Example: focused with A, then B is bound, so A's timer is unfocused and B
         * gets a new timer. Losing focus sets trackedItem to null and starts no timer.
         */
        private fun updateTracking() {
            val item = if (focused) currentItem else null
            if (trackedItem != item) {
                trackedItem = item
                timer?.setFocused(false)
                item?.let {
                    timer = DelayedFocusTimer(1000) {
                        onTrackListener.invoke(item)
                    }
                    timer?.setFocused(true)
                }
            }
        }

        /**
         * Repeated identical focus reports are ignored, so they do not restart the timer.
         */
        fun updateFocus(focused: Boolean) {
            if (this.focused != focused) {
                this.focused = focused
                updateTracking()
            }
        }

        /**
         * Rebinding the same status leaves the running timer untouched.
         */
        fun setTrackedItem(item: LoadState?) {
            if (currentItem != item) {
                currentItem = item
                updateTracking()
            }
        }
    }
}
