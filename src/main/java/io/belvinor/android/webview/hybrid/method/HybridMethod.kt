/*
 * Abstract action handler bound to one host, with empty attach and detach hooks to override.
 */
package io.belvinor.android.webview.hybrid.method

abstract class HybridMethod(private val host: HybridHost) {

    protected fun getHost() = host

    open fun onAttach() {

    }

    open fun onDetach() {

    }

    abstract fun handle(action: HybridAction)
}
