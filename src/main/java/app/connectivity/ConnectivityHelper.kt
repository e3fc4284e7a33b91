/*
 * Answers connectivity questions in two ways. One way reads the cached state of a single shared
 * ConnectivityMonitor. The other queries ConnectivityManager directly on each call. On API 23 and
 * above the direct queries look at the active network's capabilities, and below that they use the
 * deprecated NetworkInfo. Both direct queries return false when the service, the active network or
 * its info is missing, and when any exception is thrown.
 */
package app.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.core.content.ContextCompat

object ConnectivityHelper {

    private var monitor: ConnectivityMonitor? = null

    /**
     * Synchronized so that concurrent first calls create only one monitor. The context passed on
     * the first call is the one the monitor is built with.
     */
    @Synchronized
    private fun getMonitor(context: Context) = monitor ?: ConnectivityMonitor(context).also {
        monitor = it
    }

    /**
     * Returns true if any network connectivity is established.
     */
    fun isConnected(context: Context) = getMonitor(context).isConnected

    /**
     * Returns true if underlying network has access to the Internet.
     */
    @SuppressLint("MissingPermission")
    fun hasInternetAccess(context: Context) = try {
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.run {
            // On API 23 and above this needs a validated network, not just a connected one. Older
            // versions only check the connected flag.
            val hasInternetAccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getNetworkCapabilities(activeNetwork)?.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
            } else {
                @Suppress("DEPRECATION")
                activeNetworkInfo?.isConnected
            }

            // Maps a null result, such as no active network, to false.
            hasInternetAccess == true
        } ?: false
    } catch (ex: Exception) {
        false
    }

    /**
     * Returns true if user is connected to Wifi.
     */
    fun isWifiAvailable(context: Context) = getMonitor(context).isWifi

    /**
     * Returns true if any network connectivity is established using Wifi.
     */
    @SuppressLint("MissingPermission")
    fun isWifiTransport(context: Context) = try {
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.run {
            val hasWifiConnection = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    getNetworkCapabilities(activeNetwork)?.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    )
                }
                else -> {
                    @Suppress("DEPRECATION")
                    activeNetworkInfo?.run {
                        // Requires both the Wi-Fi type and a connected state.
                        type == ConnectivityManager.TYPE_WIFI && isConnected
                    }
                }
            }

            hasWifiConnection == true
        } ?: false
    } catch (ex: Exception) {
        false
    }
}
