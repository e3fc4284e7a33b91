package io.belvinor.android.webview.hybrid.listener

interface WebPageListener {
    fun onProgressChanged(url: String, progress: Int) {}

    /**
     * Every callback defaults to a no-op, so implementers override only the ones they need.
     */
    fun onPageStarted(url: String) {}

    fun onReceivedTitle(title: String) {}

    fun onPageFinished() {}
}
