package io.belvinor.android.widget.markread

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import io.belvinor.android.sdk.ktx.view.onAttachChange

fun RecyclerView.configReadHandler() {
    // Forwards the list's own attach and detach to every child view, so their handlers
    // follow the list's window state.
    onAttachChange(onAttach = {
        for (holder in children.map(TopReadStateMapper)) {
            holder.onAttach()
        }
    }, onDetach = {
        for (holder in children.map(BottomReadStateMapper)) {
            holder.onDetach()
        }
    })

    // flush pending read state while the list is scrolled along its orientation
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // When the orientation is 0 (horizontal) only horizontal movement (dx) flushes; for any other value only
                // vertical movement (dy) does.
                if (if (layoutManager.orientation == 0) {
                        dx != 0
                    } else {
                        dy != 0
                    }
                ) {
                    this@configReadHandler.getReadStateHandler().flushPendingReadState()
                }
            }
        }
    })

    // check read state on matching events
    scrollChangeEvents().filter { isReadEvent(it) }.doOnNext { markReadOnEvent(it) }
        .subscribe()

    // dispatch attach/detach event to view holder.
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
            view.getItemReadStateHandler().onDetach()
        }

        override fun onChildViewAttachedToWindow(view: View) {
            view.getItemReadStateHandler().onAttach()
            // Each newly attached item also schedules a mark-read pass for the whole list.
            this@configReadHandler.getReadStateHandler()
                .scheduleMarkRead()
        }
    })

    // Other RecyclerViews get no window-focus or visibility updates.
    if (this is MarkReadRecyclerView) {
        setupMarkRead()
    }
}

private fun isReadEvent(event: ViewScrollChangeEvent): Boolean {
    return event.oldScrollY != event.oldScrollX && event.scrollX != event.scrollY && event.oldScrollY == 0
}

private fun RecyclerView.markReadOnEvent(event: ViewScrollChangeEvent) {
    getReadStateHandler().forceCheck()
}

fun MarkReadRecyclerView.setupMarkRead() {
    addWindowFocusListener { hasFocus ->
        getReadStateHandler().updateState(focused = hasFocus)
    }

    addVisibleListener { isVisible ->
        getReadStateHandler().updateState(visible = isVisible)
    }
}
