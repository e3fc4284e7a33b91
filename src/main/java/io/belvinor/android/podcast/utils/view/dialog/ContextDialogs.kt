/*
 * Both functions inflate a layout without attaching it, pass the new SortToggleDialog and the root
 * view to setup, then set that view as content and show the dialog. Only showToggleDialog adds the
 * sort-toggle background.
 */
package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.view.activity.inflateLayout
import io.belvinor.android.podcast.utils.view.createFrame

fun Context.showToggleDialog(
    @LayoutRes layoutRes: Int,
    setup: (SortToggleDialog, View) -> Unit,
) {
    SortToggleDialog(this).apply {
        val view = context.inflateLayout(layoutRes, context.createFrame(), false)
        setup(this, view)
        // This runs after setup, so it replaces any background that setup set on the root view.
        view.setBackgroundResource(R.drawable.utils_bg_sort_toggle_dialog)
        setContentView(view)
        showSafely()
    }
}

fun Context.showDialog(
    @LayoutRes layoutRes: Int,
    setup: (SortToggleDialog, View) -> Unit,
) {
    SortToggleDialog(this).apply {
        val view = context.inflateLayout(layoutRes, context.createFrame(), false)
        setup(this, view)
        setContentView(view)
        showSafely()
    }
}
