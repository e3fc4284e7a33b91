/*
 * Chooses the container layout for a status holder: a non-null override always wins, otherwise the
 * horizontal flag picks one of two layouts.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import androidx.annotation.LayoutRes
import io.belvinor.android.podcast.utils.R

class StatusParentConfig(
    @LayoutRes
    private val layoutResOverride: Int? = null,
    private val horizontal: Boolean = false
) {
    /**
     * Example: (null, true) gives the horizontal container, while any non-null override ignores
     * horizontal.
     */
    val layoutRes: Int
        get() = layoutResOverride ?: if (horizontal) R.layout.utils_view_holder_horizontal_container
        else R.layout.utils_view_holder_container
}
