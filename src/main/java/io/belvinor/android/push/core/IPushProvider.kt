/*
 * Uses ContentProvider creation as a process startup hook. In the main process it calls the
 * subclass's initPush and logs the class name; in other processes it does nothing.
 */
package io.belvinor.android.push.core

import android.content.Context
import app.connectivity.isMainProcess

abstract class IPushProvider : BaseProvider() {

    override fun onCreate(): Boolean {
        context?.let {
            // Push is only initialised in the app's main process
            if (it.isMainProcess()) {
                initPush(it)
                PushLogger.logDebug("init ${javaClass.name}")
            }
        }
        return true
    }

    abstract fun initPush(context: Context)
}
