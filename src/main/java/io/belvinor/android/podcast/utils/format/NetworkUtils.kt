/*
 * Reports network state for a given context or for the app context. isNetworkActive asks whether
 * the active network uses Wi-Fi, cellular or Ethernet on API 23 and up. Below that it reads the
 * older connected flag. isNetworkAvailable only asks ConnectivityHelper whether the transport is
 * Wi-Fi.
 */
package io.belvinor.android.podcast.utils.format

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.connectivity.ConnectivityHelper
import io.belvinor.android.podcast.utils.UtilsApp

val isNetworkActive get() = UtilsApp.app.isNetworkActive

@Suppress("DEPRECATION")
inline val Context.isNetworkActive: Boolean
    get() {
        return try {
            val cm = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
            val activeConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val nc = cm?.getNetworkCapabilities(cm.activeNetwork)
                nc?.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                ) == true || nc?.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                ) == true || nc?.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                ) == true
            } else {
                cm?.activeNetworkInfo?.isConnected
            }
            // A null from any step, such as no ConnectivityManager or no active network, ends as
            // false, and so does any exception.
            activeConnected == true
        } catch (e: Exception) {
            false
        }
    }

val isNetworkAvailable get() = UtilsApp.app.isNetworkAvailable

inline val Context.isNetworkAvailable get() = ConnectivityHelper.isWifiTransport(this)
