/*
 * Connects the pilot view to a remote podcast loader. loadPodcast subscribes to the fetch and, on
 * success, stores the podcast's pid and asks the view to show it. The stored pid then decides
 * which page onDismiss reports as gone. It also decides whether onFinish, after closing the view,
 * opens a route built from that pid.
 */
package io.belvinor.android.podcast.app.pilot.presenter

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.pilot.contract.PilotPresenter
import io.belvinor.android.podcast.app.pilot.contract.PilotView
import io.belvinor.android.podcast.app.pilot.contract.PodcastLoader
import io.belvinor.android.podcast.app.pilot.data.RemotePodcastLoader
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.remote.model.Podcast

class PilotPresenterImpl(private val view: PilotView) : PilotPresenter {

    private val loader: PodcastLoader = RemotePodcastLoader()

    /**
     * Null until a fetch succeeds, so it also serves as the success flag.
     */
    private var pid: String? = null

    override fun onDismiss() {
        val pageName = if (pid == null) {
            PageName.PILOT_LAUNCH
        } else {
            PageName.PILOT_LAUNCH_SUCCESS
        }
        view.trackPage(false, pageName)
    }

    override fun onFinish() {
        view.close()
        podcastUrl(pid ?: return)?.let(view::openPath)
    }

    override fun loadPodcast(id: String) {
        loader.fetchPodcast(id).doOnSuccess(this::onPodcastLoaded).subscribe()
    }

    private fun onPodcastLoaded(podcast: Podcast) {
        pid = podcast.pid
        view.showSuccess(podcast)
    }
}
