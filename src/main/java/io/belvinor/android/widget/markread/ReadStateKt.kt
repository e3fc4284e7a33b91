/*
 * Lazily creates one ReadStateHandler2 per view and caches it in a view tag, so every later call
 * returns the same handler.
 */
package io.belvinor.android.widget.markread

import android.view.View
import io.belvinor.android.widget.R

internal fun View.getItemReadStateHandler(): ReadStateHandler2 {
    val tag = getTag(R.id.widget_rv_vh_read_state_handler) as? ReadStateHandler2
    return if (tag == null) {
        val stateHelper = ReadStateHandler2(this)
        setTag(R.id.widget_rv_vh_read_state_handler, stateHelper)
        stateHelper
    } else {
        tag
    }
}
