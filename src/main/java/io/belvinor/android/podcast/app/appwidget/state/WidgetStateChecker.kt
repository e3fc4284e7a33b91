package io.belvinor.android.podcast.app.appwidget.state

import android.content.Context
import io.belvinor.android.podcast.app.appwidget.common.hasWidgetInstances

/** Whether a widget provider has widgets placed, so its updates are worth rendering. */
object WidgetStateChecker {

    @JvmStatic
    fun isAdded(context: Context, provider: Class<*>): Boolean = context.hasWidgetInstances(provider)

    @JvmStatic
    fun check(context: Context, provider: Class<*>): Boolean = isAdded(context, provider)
}
