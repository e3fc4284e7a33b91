/*
 * Wraps a view in a new ConstraintLayout that takes over its layout params and hosts it at full
 * width and wrapped height.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder.swipe

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

fun View.wrapView(): View {
    val originView = this
    return ConstraintLayout(originView.context)
        .apply { layoutParams = originView.layoutParams }
        .apply {
            addView(
                originView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
}
