/*
 * Writes tagged info and error messages to the Android log, but only while NetworkManager reports
 * it is enabled. When debugEnabled is set, it also echoes them to stdout.
 */
package fenrivio.log

import android.util.Log
import app.network.NetworkManager

object Logger2 {

    private var debugEnabled = false

    fun logInfo(msg: String) {
        if (!NetworkManager.isEnabled()) return
        Log.i("fenrivio", msg)
        printDebug(msg)
    }

    fun logError(msg: String, e: Throwable? = null) {
        if (!NetworkManager.isEnabled()) return
        Log.e("fenrivio", msg, e)
        printDebug(msg, e)
    }

    private fun printDebug(s: String, e: Throwable? = null) {
        if (debugEnabled) {
            println(s)
            e?.let { println(it) }
        }
    }
}
