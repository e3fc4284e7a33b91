/*
 * View contract for resetting the teen-mode list and toggling its bar.
 */
package io.belvinor.android.podcast.app.teenmode.contract2

interface TeenModeView {
    fun reset()

    fun setBarVisible(visible: Boolean)
}
