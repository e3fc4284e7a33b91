package io.belvinor.android.webview.hybrid.listener

interface WebPageListener {
    fun onProgressChanged(url: String, progress: Int)

    /**
     * Default no-op, so implementers need only the other three callbacks.
     */
    fun onPageStarted(url: String) {}

    fun onReceivedTitle(title: String)

    fun onPageFinished()
}
