package io.belvinor.android.widget.markread

import android.view.View

/** The item view's read-state handler, under the names the item binders use for it. */
internal fun View.getReadStateHandler(): ReadStateHandler2 = getItemReadStateHandler()

internal val View.readStateHandler: ReadStateHandler2
    get() = getItemReadStateHandler()
