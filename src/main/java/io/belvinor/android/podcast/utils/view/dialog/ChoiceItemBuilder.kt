/*
 * Holds one list entry's title and the click action set through onClick.
 */
package io.belvinor.android.podcast.utils.view.dialog

class ChoiceItemBuilder {
    var title: String? = null
    var listener: (() -> Unit)? = null
        private set

    fun onClick(listener: () -> Unit) {
        this.listener = listener
    }
}
