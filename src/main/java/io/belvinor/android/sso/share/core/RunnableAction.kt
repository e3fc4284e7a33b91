/*
 * Adapts a Kotlin lambda to Runnable for Handler and executor use.
 */
package io.belvinor.android.sso.share.core

internal class RunnableAction(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
