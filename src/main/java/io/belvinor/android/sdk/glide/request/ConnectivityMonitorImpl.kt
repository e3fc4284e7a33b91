/*
 * Tracks for Glide whether the device is online by listening to the system connectivity broadcast
 * while started. It tells the listener only when the connected state actually flips. onStart
 * registers the receiver after taking a snapshot of the current state, and onStop and onDestroy
 * unregister it. The registered flag makes repeated start or stop calls do nothing.
 */
package io.belvinor.android.sdk.glide.request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.util.Preconditions

internal class ConnectivityMonitorImpl(
  private val context: Context,
  private val listener: ConnectivityMonitor.ConnectivityListener
) : ConnectivityMonitor {

  private var connected = false
  private var registered = false

  private val connectivityReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Example: connected is false and a broadcast arrives with a network up, so the listener
      // gets true; a second broadcast while still up leaves the state unchanged and notifies
      // nobody.
      val wasConnected = isConnected()
      setConnected(queryConnected(context))
      if (wasConnected != isConnected()) {
        listener.onConnectivityChanged(isConnected())
      }
    }
  }

  private fun register() {
    if (registered) return
    // Taking the snapshot before listening makes the first broadcast compare against the real
    // state rather than the default false.
    connected = queryConnected(context)
    try {
      context.registerReceiver(
          connectivityReceiver,
          IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
      )
    } catch (e: Exception) {
      e.printStackTrace()
    }
    registered = true
  }

  private fun unregister() {
    if (!registered) return
    context.unregisterReceiver(connectivityReceiver)
    registered = false
  }

  override fun onStart() {
    register()
  }

  override fun onStop() {
    unregister()
  }

  override fun onDestroy() {
    unregister()
  }

  fun setConnected(connected: Boolean) {
    this.connected = connected
  }

  fun isConnected(): Boolean {
    return connected
  }

  fun queryConnected(context: Context): Boolean {
    val manager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val safeManager = Preconditions.checkNotNull(manager)
    val info = try {
      safeManager.activeNetworkInfo
    } catch (ignored: Throwable) {
      // Assume connected when the network state cannot be read
      return true
    }
    // A null active network, as when there is none, counts as offline.
    return info != null && info.isConnected
  }
}
