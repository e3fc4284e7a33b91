package io.belvinor.android.podcast.app.log

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The player's debug log: turned on from the debug page, written by the player, and shown on
 * the play bar while it is on. Each add*Listener call returns the function that removes it.
 */
object LogStore {

    private var enabled = false
    private val log = StringBuilder()
    private val boolListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val textListeners = CopyOnWriteArrayList<(String) -> Unit>()

    val isEnabled: Boolean get() = enabled

    fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
        boolListeners.forEach { it(isEnabled) }
    }

    /** [listener] gets the current state at once, then every change. */
    fun addBoolListener(listener: (Boolean) -> Unit): () -> Unit {
        boolListeners.add(listener)
        listener(enabled)
        return { boolListeners.remove(listener) }
    }

    /** [listener] gets the whole log at once, then again after each append. */
    fun addTextListener(listener: (String) -> Unit): () -> Unit {
        textListeners.add(listener)
        listener(synchronized(log) { log.toString() })
        return { textListeners.remove(listener) }
    }

    fun appendLog(text: String) {
        val all = synchronized(log) { log.append(text).toString() }
        textListeners.forEach { it(all) }
    }
}
