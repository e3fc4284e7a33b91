/*
 * Start and stop contract shared by PushManager2 and every PushClient2; the companion is empty.
 */
package io.belvinor.android.push.core

interface PushService {
    fun start()

    fun stop()

    companion object
}
