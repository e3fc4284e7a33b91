/*
 * Adapts a Kotlin lambda to Runnable so a Handler can post it.
 */
package app.socket

internal class ActionRunnable(private val action: () -> Unit) : Runnable {
  override fun run() = action()
}
