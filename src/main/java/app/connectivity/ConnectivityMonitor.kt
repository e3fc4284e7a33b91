/*
 * Tracks connectivity with one shared network callback. The constructor seeds the shared flags
 * from ConnectivityHelper's direct queries and then registers the callback for all networks. After
 * that, the callback remembers the latest Wi-Fi and cellular networks it has seen and derives the
 * flags from them. Every instance reads the same shared state through property delegation.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.core.content.ContextCompat

/**
 * Class that handles network connectivity changes and provides heuristic
 * about presence of internet access.
 */
class ConnectivityMonitor(context: Context) {

    /**
     * Delegates to the shared object, so all instances report the same values.
     */
    val isConnected by NetworkStateCallback::isConnected
    val isWifi by NetworkStateCallback::isWifi

    init {
        NetworkStateCallback.run {
            isConnected = ConnectivityHelper.hasInternetAccess(context)
            isWifi = ConnectivityHelper.isWifiTransport(context)
        }
        // The request has no filters, so callbacks arrive for every network. If the service is
        // unavailable, the seeded values never change.
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            NetworkStateCallback
        )
    }

    /**
     * A single object, so its state outlives any one monitor instance.
     */
    private object NetworkStateCallback : ConnectivityManager.NetworkCallback() {

        var isConnected = false

        var isWifi = false

        private var wifiNetwork: Network? = null
        private var cellularNetwork: Network? = null

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Wi-Fi is checked first, so a network that has both transports counts as Wi-Fi.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    wifiNetwork = network
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    cellularNetwork = network
            }
            updateState()
        }

        override fun onLost(network: Network) {
            if (wifiNetwork == network) wifiNetwork = null
            if (cellularNetwork == network) cellularNetwork = null
            updateState()
        }

        private fun updateState() {
            val hasWifiConnection = wifiNetwork != null
            // For example, if wifiNetwork is null and cellularNetwork is set, isConnected becomes
            // true and isWifi becomes false. Once a callback arrives, this replaces the seeded
            // validated-access value with simple network presence.
            val connected = hasWifiConnection || cellularNetwork != null

            if (isWifi != hasWifiConnection) isWifi = hasWifiConnection
            if (isConnected != connected) isConnected = connected
        }
    }
}
