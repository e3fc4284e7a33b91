/*
 * Mutable holder of the settings and callbacks for one popup tip, defaulting to outside touches
 * allowed and a 3000 ms duration.
 */
package io.belvinor.android.podcast.utils.popuptip

import io.belvinor.android.podcast.utils.R

class PopupTipConfig {

    var content: String? = null
    var gravity = 0
    var styleRes = R.style.widget_PopupTipStyle
    var outsideTouchable = true
    var duration = 3000L

    var showListener: (() -> Unit)? = null
        private set
    var clickListener: (() -> Unit)? = null
        private set
    var dismissListener: (() -> Unit)? = null
        private set

    /**
     * Another name for outsideTouchable; the JvmName keeps its setter from clashing with
     * outsideTouchable's own setOutsideTouchable.
     */
    @set:JvmName("setOutsideTouchableFlag")
    var isOutsideTouchable: Boolean
        get() = outsideTouchable
        set(value) {
            outsideTouchable = value
        }

    /**
     * Renamed for Java because the content property already generates setContent(String).
     */
    @JvmName("setContentText")
    fun setContent(content: String?) {
        this.content = content
    }

    fun contentView(content: String?) = setContent(content)

    fun onClick(listener: () -> Unit) {
        clickListener = listener
    }

    fun onDismiss(listener: () -> Unit) {
        dismissListener = listener
    }

    fun onShow(callback: () -> Unit) {
        showListener = callback
    }

    /**
     * False for both null and empty text.
     */
    fun hasContent() = !content.isNullOrEmpty()
}
