package io.belvinor.android.podcast.app.appwidget.common

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/** True when at least one widget of [provider] is on the home screen. */
infix fun Context.hasWidgetInstances(provider: Class<*>): Boolean =
    AppWidgetManager.getInstance(this)
        ?.getAppWidgetIds(ComponentName(this, provider))
        ?.isNotEmpty() == true
