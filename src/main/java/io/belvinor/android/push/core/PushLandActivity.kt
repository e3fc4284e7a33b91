package io.belvinor.android.push.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PushLandActivity : AppCompatActivity() {
    private lateinit var notificationAction: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because application is not available before onCreate; onResume relies on it
        // being set.
        notificationAction = application.packageName + ".action.NOTIFICATION_CLICKED"
    }

    override fun onResume() {
        super.onResume()
        try {
            val data = intent.data
            // Accepts either a data uri or the click action; anything else is logged as an error.
            if (data != null || notificationAction == intent.action) {
                val extras = intent.extras

                PushLogger.logDebug("intent extras: ${extras?.keySet()?.joinToString(",").orEmpty()}")
                PushLogger.logDebug("data uri: $data")

                // Payload comes from the extras, falling back to the uri's query parameter
                var payload = intent.getStringExtra("payload") ?: ""
                if (payload.isEmpty()) {
                    payload = data?.getQueryParameter("payload") ?: ""
                }
                // Reported as a click, through onNotificationShown (which the vendors call on a
                // click), from history with notification id 0.
                PushManager2.onNotificationShown(applicationContext, payload, 0, true)
            } else {
                throw IllegalArgumentException("push data null or action is not valid")
            }
        } catch (e: Exception) {
            PushLogger.logError(e = e)
        } finally {
            // In finally so the activity always closes, whether handling succeeded or threw.
            finish()
        }
    }
}
