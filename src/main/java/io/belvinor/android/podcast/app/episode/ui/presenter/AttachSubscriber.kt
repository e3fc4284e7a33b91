package io.belvinor.android.podcast.app.episode.ui.presenter

/**
 * Joins a view's attach state with the playback url of the bound episode. onAttach reports true
 * only while the view is attached and a url is set, and false otherwise.
 */
abstract class AttachSubscriber {

    private var attached = false
    private var url: String? = null

    abstract fun onAttach(attach: Boolean, url: String?)

    fun dispatchAttach(attach: Boolean) {
        attached = attach
        notifyState()
    }

    /**
     * A new url while attached restarts the observation for that url.
     */
    fun setPlaybackSource(source: String?) {
        url = source
        if (attached) notifyState()
    }

    private fun notifyState() {
        onAttach(attached && url != null, url)
    }
}
