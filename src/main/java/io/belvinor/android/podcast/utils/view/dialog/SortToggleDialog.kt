/*
 * A bottom sheet that picks its interpolator by direction: EmphasizedStrong when showing and
 * SwiftOut when hiding.
 */
package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context
import android.view.animation.Interpolator
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

class SortToggleDialog(context: Context) : ElegantBottomSheet(context) {

    private val duration = 500L

    override fun getInterpolator(show: Boolean): Interpolator = if (show) {
        Interpolators.EmphasizedStrong
    } else {
        Interpolators.SwiftOut
    }

    companion object
}
