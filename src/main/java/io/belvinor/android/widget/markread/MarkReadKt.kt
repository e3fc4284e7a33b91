package io.belvinor.android.widget.markread

import android.view.View
import androidx.core.i.b0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.g.a.c.l_2
import io.belvinor.android.sdk.ktx.view.onAttachChange

fun RecyclerView.configReadHandler() {
    // Forwards the list's own attach and detach to every view b0.a(this) yields, so their handlers
    // follow the list's window state.
    onAttachChange(onAttach = {
        for (holder in b0.a(this).map(TopReadStateMapper)) {
            holder.onAttach()
        }
    }, onDetach = {
        for (holder in b0.a(this).map(BottomReadStateMapper)) {
            holder.onDetach()
        }
    })

    // flush pending read state while the list is scrolled along its orientation
    l(object : RecyclerView.t() {
        override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // When s2() is 0 only horizontal movement (dx) flushes; for any other value only
                // vertical movement (dy) does.
                if (if (layoutManager.s2() == 0) {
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
    f.g.a.c.a.e(this).H { isReadEvent(it) }.A { markReadOnEvent(it) }
        .h0()

    // dispatch attach/detach event to view holder.
    j(object : RecyclerView.q() {
        override fun b(view: View) {
            view.getItemReadStateHandler().onDetach()
        }

        override fun d(view: View) {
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

private fun isReadEvent(event: l_2): Boolean {
    return event.d() != event.c() && event.a() != event.b() && event.d() == 0
}

private fun RecyclerView.markReadOnEvent(event: l_2) {
    getReadStateHandler().checkReadState()
}

fun MarkReadRecyclerView.setupMarkRead() {
    addWindowFocusListener { hasFocus ->
        getReadStateHandler().updateState(onVisible = hasFocus)
    }

    addVisibleListener { isVisible ->
        getReadStateHandler().updateState(onFocus = isVisible)
    }
}
