/*
 * Shared guide settings: margins, enter and exit animations, a dismiss callback taking a
 * completion flag, and a target-click callback.
 */
package io.belvinor.android.widget.guideview.guide

import io.belvinor.android.widget.R

open class GuideConfig {

    private var horizontalMargin = 2

    private var verticalMargin = 2

    private var enterAnimRes: Int? = R.anim.widget_fade_zoom_in

    private var exitAnimRes: Int? = R.anim.widget_fade_zoom_out

    var onDismissListener: (isCompleted: Boolean) -> Unit = {}
        private set

    private var onTargetClick: () -> Unit = {}
}
