/*
 * Gives each OkHttp call its own NetworkTimingListener so phase timestamps never mix across calls.
 */
package io.belvinor.android.podcast.app.singleton.diff.network

import okhttp3.Call
import okhttp3.EventListener

class NetworkTimingListenerFactory : EventListener.Factory {
    override fun create(call: Call): EventListener {
        return NetworkTimingListener()
    }
}
