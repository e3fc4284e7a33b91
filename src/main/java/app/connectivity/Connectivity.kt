package app.connectivity

import android.content.Context

/**
 * Returns true when any network connectivity is established.
 */
fun Context.isConnected() = ConnectivityHelper.isConnected(this)
