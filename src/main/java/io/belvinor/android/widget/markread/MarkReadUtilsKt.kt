package io.belvinor.android.widget.markread

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.widget.R

@Suppress("NOTHING_TO_INLINE")
internal inline fun Context.findActivity(): Activity? = unwrapActivity(this)

private fun unwrapActivity(context: Context): Activity? {
    return unwrapContext(context) as? Activity
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found, or returns null if
 * there is none.
 */
private fun unwrapContext(context: Context): Context? =
    when (context) {
        is Activity -> context
        is ContextWrapper -> context.baseContext?.let(::unwrapContext)
        else -> null
    }

/**
 * Extension function to get or create ReadStateHandler for a RecyclerView.
 * Uses tag to store the handler, ensuring it's created once per RecyclerView instance.
 */
internal fun RecyclerView.getReadStateHandler(): ReadStateHandler {
    // Stored as a view tag, so the handler lives as long as the RecyclerView and is created once
    // per instance.
    val key = R.id.widget_rv_read_state_handler
    val existing = getTag(key) as? ReadStateHandler
    return existing ?: ReadStateHandler(this).also { handler ->
        setTag(key, handler)
    }
}
