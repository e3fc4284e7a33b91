package io.belvinor.android.widget.markread

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The item view's read-state handler, under the names the item binders use for it. */
internal fun View.getReadStateHandler(): ReadStateHandler2 = getItemReadStateHandler()

@get:JvmName("itemReadStateHandler")
internal val View.readStateHandler: ReadStateHandler2
    get() = getItemReadStateHandler()

/** The list's own read-state handler; the more specific receiver wins over the item view's. */
internal val RecyclerView.readStateHandler: ReadStateHandler
    get() = getReadStateHandler()
