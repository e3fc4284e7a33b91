/*
 * Callbacks that PushManager2 implements and forwards to the one listener the app registers with
 * it.
 */
package io.belvinor.android.push.core

import android.content.Context

interface PushListener {
    fun onNotificationShown(context: Context, content: String, notificationId: Int, fromHistory: Boolean)
    fun onNotificationClicked(context: Context, content: String, notificationId: Int)
    fun onRegIdReceived(vendor: String, regId: String)
    fun onMessageReceived(context: Context, content: String)
}
