package io.belvinor.android.podcast.app.episode.contract

import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.episode.event.EpisodeOptions
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * The shownote page hands its clicks, scroll state and lifecycle to the presenter through these.
 * toggleSubscribe() tells whether the subscribe click went through.
 */
interface EpisodeActionView {

    fun bindEpisode(episode: EpisodeWrapper)

    fun shareEpisode()

    fun showMoreOptions()

    fun setLiked(liked: Boolean)

    fun openComments()

    fun toggleSubscribe(): Boolean

    fun openPodcast()

    fun buyEpisode()

    fun pick()

    fun showLikeGuide(activity: AppCompatActivity)

    fun showBuyPodcastFirst()

    fun onResume(activity: AppCompatActivity)

    fun addToPlaylist(isStation: Boolean)

    fun getProtoEvent(): Event?

    fun onEpisodePicked(event: EpisodeOptions)

    fun setToolbarVisible(visible: Boolean)

    fun finish()

    fun openPodcastPay()
}
