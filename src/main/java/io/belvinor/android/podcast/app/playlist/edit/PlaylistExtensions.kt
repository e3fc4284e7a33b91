/*
 * Marks views with tags so the playlist page can find its parts: a RelativeLayout is marked as the
 * host, with an optional elevation, other views carry a loading listener, and the host stores the
 * page it creates. Every lookup scans only the direct children of the content view, so the host
 * and each observer must sit at that level. setPlaylistHost must run before ensurePage.
 */
package io.belvinor.android.podcast.app.playlist.edit

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistGridView
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistLoadingListener
import io.belvinor.android.podcast.utils.view.activity.findContentView
import androidx.core.view.children

fun RelativeLayout.setPlaylistHost(
    elevation: Float = 0f
) {
    // Unit only marks the host as present; isPlaylistHost checks just for a non-null tag.
    setTag(R.id.playlist_host, Unit)
    // An elevation of zero or less is never stored, so the page keeps its inflated default.
    if (elevation > 0f) {
        setTag(R.id.playlist_elevation, elevation)
    }
}

fun View.setShowOrDismissObserver(callback: (Boolean) -> Unit) {
    val observer = object : PlaylistLoadingListener {
        override fun onLoadingChanged(show: Boolean) {
            callback(show)
        }
    }
    setTag(R.id.playlist_show_or_dismiss_observer, observer)
}

fun Context.getObservers(): Sequence<PlaylistLoadingListener> {
    return findContentView()?.children?.mapNotNull(ObserverTagFinder)
        ?: emptySequence()
}

fun Context.notifyObservers(visibility: Boolean) {
    getObservers().forEach {
        it.onLoadingChanged(visibility)
    }
}

fun View.isPlaylistHost(): Boolean {
    return getTag(R.id.playlist_host) != null && this is RelativeLayout
}

/**
 * False when there is no host, no page, or the page's panel is not shown.
 */
fun Context.isPlaylistShowing(): Boolean {
    return this.findContentView()
        ?.children?.find { it.isPlaylistHost() }
        ?.getTag(R.id.playlist_page)
        ?.let { it as? PlaylistGridView }?.isPanelShown() == true
}

fun Context.ensurePage() {
    // Throws when no host is found. A page already stored on the host is reused and not inflated
    // again.
    val host = this.findContentView()!!
        .children
        .find { it.isPlaylistHost() } as RelativeLayout?
        ?: throw IllegalArgumentException("context doesn't contain playlist's host, please use configPlaylistHost() to config.")
    val page = host.getTag(R.id.playlist_page) as? PlaylistGridView
        ?: PlaylistPageFactory().createPage(host)
    page.setPanelShown(true)
}

private object ObserverTagFinder : (View) -> PlaylistLoadingListener? {
    override fun invoke(view: View): PlaylistLoadingListener? {
        return view.getTag(R.id.playlist_show_or_dismiss_observer)
            as? PlaylistLoadingListener
    }
}
