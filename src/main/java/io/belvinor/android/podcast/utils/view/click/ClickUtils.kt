package io.belvinor.android.podcast.utils.view.click

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Accessibility helpers: what a screen reader says for a view and its click.
 */
object ClickUtils {

    /** The screen reader reads [talkback] for [view], evaluated each time the view is described. */
    @JvmStatic
    fun setTalkback(view: View, talkback: () -> CharSequence?) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = talkback()
            }
        }
    }

    /** The screen reader announces the click action of [view] with [description]. */
    @JvmStatic
    fun setClickDescription(view: View, description: () -> CharSequence?) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, description())
                )
            }
        }
    }

    @JvmStatic
    fun applyText(view: View, text: CharSequence?) {
        view.contentDescription = text
    }

    @JvmStatic
    fun performClick(view: View): Boolean = view.performClick()
}
