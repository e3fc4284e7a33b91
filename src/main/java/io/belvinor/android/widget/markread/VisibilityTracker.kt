/*
 * Combines the attached, window focus and visible flags, and calls onChanged only when the
 * combined value changes.
 */
package io.belvinor.android.widget.markread

internal class VisibilityTracker(
    private val onChanged: (Boolean) -> Unit,
) {
    private var attached = false
    private var visibleFlag = false
    private var windowFocusFlag = false
    private var lastCombined = false
    private var lastReported = false
    private var pendingListener: ((Boolean) -> Unit)? = null

    /**
     * With all three flags true the combined value is true. Setting any one to false reports false
     * once, and repeating a setter value reports nothing.
     */
    private fun update() {
        val combined = attached && windowFocusFlag && visibleFlag
        if (lastCombined != combined) {
            lastCombined = combined
            onChanged(combined)
        }
        val reported = attached && windowFocusFlag
        if (lastReported != reported) {
            lastReported = reported
            pendingListener?.invoke(reported)
        }
    }

    /**
     * Clears the three flags without calling update, so no callback fires and the last combined
     * and reported values stay as they were.
     */
    fun reset() {
        attached = false
        visibleFlag = false
        windowFocusFlag = false
    }

    fun setAttached(attached: Boolean) {
        this.attached = attached
        update()
    }

    fun setWindowFocusFlag(windowFocus: Boolean) {
        this.windowFocusFlag = windowFocus
        update()
    }

    fun setVisibleFlag(visible: Boolean) {
        this.visibleFlag = visible
        update()
    }
}
