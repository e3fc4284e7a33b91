/*
 * Adjusts how screen readers see a view: its description, announcements, click action and focus.
 * The prefix, suffix and lazy-description helpers all install one delegate that recomputes the
 * description whenever the view gains accessibility focus. A view holds only one such delegate, so
 * only the last of these helpers applied to a view takes effect.
 */
package io.belvinor.android.podcast.utils.view.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import io.belvinor.android.log.LogManager

fun TextView.addDescriptionPrefix(prefix: String) {
    setAccessibilityClickListener(this) {
        // The check uses the visible text, not the current description. With prefix "Play " and
        // text "Intro", each focus sets "Play Intro". Blank text, or text that already starts with
        // the prefix, leaves the description unchanged.
        if (!text.isNullOrBlank() &&
            !text.startsWith(prefix)
        ) {
            contentDescription = prefix + text
        }
    }
}

fun TextView.addDescriptionSuffix(suffix: String) {
    setAccessibilityClickListener(this) {
        if (!text.isNullOrBlank() &&
            !text.endsWith(suffix)
        ) {
            contentDescription = text.toString() + suffix
        }
    }
}

// Runs onClick each time the view gains accessibility focus.
private fun setAccessibilityClickListener(
    view: View, onClick: () -> Unit
) {
    ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityEvent(
            host: View,
            event: AccessibilityEvent
        ) {
            super.onInitializeAccessibilityEvent(host, event)

            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                onClick()
            }
        }
    })
}

fun View.announceText(text: String) = announceForAccessibility(text)

fun View.addAccessibilityAction(action: (view: View) -> Unit) {
    // Replaces the handler for the standard click action and gives it no custom label. Returning
    // true reports the action as handled.
    ViewCompat.replaceAccessibilityAction(
        this,
        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
        null
    ) { v: View, _: AccessibilityViewCommand.CommandArguments? ->
        action(v)
        true
    }
}

fun View.makeAccessibilityFocusable() {
    isFocusable = true
    isFocusableInTouchMode = true
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    // This runs after the flags above are set, so the view can take accessibility focus. The
    // selected event then notifies accessibility services.
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
}

fun View.updateContentDescription(getDescription: () -> String?) {
    val des = try {
        getDescription()
    } catch (e: Exception) {
        LogManager.log("get description error", e)
        null
    } catch (e: Throwable) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        throw e
    }
    // A null or blank result hides the view from accessibility but leaves its old description in
    // place.
    if (!des.isNullOrBlank()) {
        contentDescription = des
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

fun View.setLazyContentDescription(getDescription: () -> String?) {
    setAccessibilityClickListener(this) {
        updateContentDescription(getDescription)
    }
}
