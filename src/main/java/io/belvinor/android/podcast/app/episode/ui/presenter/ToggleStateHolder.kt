/*
 * Tracks a collected flag and a title, and calls applyState only when "collected and the title is
 * non-null" changes. Setting collected to true and then the title to "x" fires once with true;
 * clearing the title later fires false. Repeated equal values are ignored.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

internal abstract class ToggleStateHolder {

    private var visible: Boolean = false

    private var collected: Boolean = false

    private var title: String? = null

    protected abstract fun applyState(active: Boolean, title: String?)

    private fun refresh() {
        val active = collected && title != null
        if (visible != active) {
            visible = active
            applyState(active, title)
        }
    }

    fun setCollected(collected: Boolean) {
        if (this.collected != collected) {
            this.collected = collected
            refresh()
        }
    }

    fun setTitle(title: String?) {
        if (this.title != title) {
            this.title = title
            refresh()
        }
    }
}
