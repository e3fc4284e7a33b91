/*
 * Calls EpisodeSyncManager.syncAll whenever a network that matches a default request becomes
 * available, through a callback that is registered for the life of the process and never
 * unregistered.
 */
package io.belvinor.android.podcast.app.singleton.diff

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import io.belvinor.android.podcast.app.playback.control.EpisodeSyncManager

internal object ConnectivityWatcher {

    /**
     * Nothing is registered unless the service is a ConnectivityManager. The callback also fires
     * right after registration if a network is already connected, and it runs off the main thread.
     */
    fun register(context: Context) {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        EpisodeSyncManager.syncAll()
                    }
                }
            )
    }
}
