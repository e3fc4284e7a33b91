/*
 * Calls SocketManager.reset and then connect, in that order.
 */
package io.belvinor.android.podcast.remote.net.socket

import app.socket.SocketManager

fun warmUp() {
  SocketManager.reset()
  SocketManager.connect()
}
