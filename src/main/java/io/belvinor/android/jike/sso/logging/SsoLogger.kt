/*
 * Writes debug and error messages to logcat under one shared tag.
 */
package io.belvinor.android.jike.sso.logging

import android.util.Log

object SsoLogger {
    fun debug(msg: String) {
        Log.d("jksso", msg)
    }

    fun error(msg: String = "", e: Throwable? = null) {
        Log.e("jksso", msg, e)
    }
}
