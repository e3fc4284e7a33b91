package io.belvinor.android.podcast.utils.platform

import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.utils.format.startServiceCompat

/** Starts a service, as a foreground service from Android O on (see startServiceCompat). */
object ServiceStarter {
    fun start(context: Context, intent: Intent) = context.startServiceCompat(intent)
}
