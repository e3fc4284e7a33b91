package io.belvinor.android.podcast.app.episode.contract

import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.episode.event.EpisodeOptions
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * The caller pushes liked, downloaded and followed state into the view. isLiked() reads back the
 * last liked value.
 */
interface EpisodeActionView {

    fun bindEpisode(episode: EpisodeWrapper)

    fun showLoading()

    fun hideLoading()

    fun setLiked(liked: Boolean)

    fun showMenu()

    fun isLiked(): Boolean

    fun showShareSheet()

    fun dismissShareSheet()

    fun playEpisode()

    fun openComments(activity: AppCompatActivity)

    fun refreshEpisode()

    fun openPodcast(activity: AppCompatActivity)

    fun setDownloaded(downloaded: Boolean)

    fun getProtoEvent(): Event?

    fun showOptions(options: EpisodeOptions)

    fun setFollowed(followed: Boolean)

    fun collapseBar()

    fun expandBar()
}
