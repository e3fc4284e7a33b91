/*
 * Provides two lazily created execution targets: one background thread named ShareExecutor, and a
 * handler on the main looper. ShareLauncher prepares on the former and reports results on the
 * latter.
 */
package io.belvinor.android.sso.share.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

object ShareDispatcher {

    private val executor: ExecutorService by lazy {
        // A single thread runs background tasks one at a time in submission order.
        Executors.newSingleThreadExecutor(
            object : ThreadFactory {
                override fun newThread(runnable: Runnable): Thread {
                    return Thread(runnable, "ShareExecutor")
                }
            }
        )
    }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(runnable: () -> Unit) {
        mainHandler.post(RunnableAction(runnable))
    }

    fun runOnBackground(runnable: () -> Unit) {
        executor.execute(RunnableAction(runnable))
    }
}
