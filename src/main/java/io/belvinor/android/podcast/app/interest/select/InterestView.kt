/*
 * Wraps the interest screen's list and confirm control so the presenter can scroll, fade the
 * control in or out, navigate to a path with the list's context, and read the source string given
 * at construction.
 */
package io.belvinor.android.podcast.app.interest.select

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.animation.fadeOut as hideWithAnim
import io.belvinor.android.podcast.utils.view.animation.fadeIn as showWithAnim
import router.startRouter as navigate

class InterestView(
    private val source: String,
    viewWrapper: ViewWrapper
) {
    private val rv = viewWrapper.rv
    private val confirmView = viewWrapper.confirmBtn

    fun getConfirmView(): View = confirmView

    fun scrollToTop() {
        rv.scrollToPosition(0)
    }

    fun setConfirmVisible(visible: Boolean) {
        if (visible) {
            confirmView.showWithAnim()
        } else {
            confirmView.hideWithAnim()
        }
    }

    fun getRecyclerView(): RecyclerView = rv

    fun openPath(path: String) {
        rv.context.navigate(path)
    }

    fun getSource(): String = source
}
