/*
 * Drives an episode card's view from an EpisodeWrapperPicker and reports card interactions to
 * EpisodeWrapperTracker. playEpisode must run first: it stores the picker and fills the view with
 * podcast image, title, counts, audience avatars and either a recommendation or a comment. Until
 * then start, stop and reset do nothing and isPlaying returns false. Each click handler passes a
 * URL built from the episode's pid or eid to view.setTitle and records a tracking event against
 * view.pageNames.
 */
package io.belvinor.android.podcast.app.episode.presenter2

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.episode.ui.presenter.buildTitleSlices
import io.belvinor.android.podcast.app.episode.view.EpisodeControls
import io.belvinor.android.podcast.app.episode.view.EpisodePageView
import io.belvinor.android.podcast.app.singleton.cosmos.commentsUrl
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.episodetrack.EpisodeWrapperTracker
import io.belvinor.android.podcast.model.authorNickname
import io.belvinor.android.podcast.model.avatarThumbnailUrl
import io.belvinor.android.podcast.model.commentCount
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.playCount
import io.belvinor.android.podcast.model.podcastImageUrl
import io.belvinor.android.podcast.model.podcastPid
import io.belvinor.android.podcast.model.podcastTitle
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker

class EpisodePresenter(
  private val view: EpisodePageView
) : EpisodeControls {

  /**
   * Set only by playEpisode; every other method reads it and does nothing while it is null.
   */
  private var picker: EpisodeWrapperPicker? = null

  override fun start() {
    picker?.episodeWrapper?.also { episodeWrapper ->
      episodeWrapper.podcastPid?.also { pid ->
        podcastUrl(pid)?.also(view::setTitle)
      }
      EpisodeWrapperTracker.trackPodcastClick(episodeWrapper, view.pageNames)
    }
  }

  override fun stop() {
    // The tracked flag lives on the wrapper, so the content view is reported once per wrapper,
    // even across repeated stop calls or later playEpisode calls with the same wrapper.
    picker?.episodeWrapper?.also { wrapper ->
      if (!wrapper.tracked) {
        wrapper.tracked = true
        EpisodeWrapperTracker.trackContentView(wrapper, view.pageNames)
      }
    }
  }

  override fun reset() {
    picker?.episodeWrapper?.also { episodeWrapper ->
      episodeWrapper.eid?.also { eid ->
        shownotesUrl(eid)?.also(view::setTitle)
      }
      EpisodeWrapperTracker.trackShownotesClick(episodeWrapper, view.pageNames)
    }
  }

  override fun isPlaying(): Boolean {
    // Returns true only when the picker has a comment, a wrapper and an eid, and commentsUrl
    // yields non-null. The comment click is tracked as soon as comment and wrapper exist, even if
    // the eid is missing and false is returned.
    return picker?.let { picker ->
      if (picker.comment != null) {
        picker.episodeWrapper?.let { episodeWrapper ->
          EpisodeWrapperTracker.trackCommentClick(episodeWrapper, view.pageNames)
          episodeWrapper.eid?.let { eid ->
            eid.commentsUrl().also(view::setTitle)
          } != null
        } ?: false
      } else {
        false
      }
    } ?: false
  }

  override fun playEpisode(picker: EpisodeWrapperPicker) {
    this.picker = picker

    // A null wrapper skips these setters, so the view keeps whatever image, title and counts it
    // already shows.
    picker.episodeWrapper.also { episode ->
      if (episode != null) {
        view.setSubtitle(episode.podcastImageUrl)
        view.setDescription(episode.podcastTitle ?: "")
        view.setSliceTextClickListener {
          buildTitleSlices(episode)
        }
        view.setSelection(episode.playCount, episode.commentCount)
      }
    }

    // Avatars with no thumbnail URL are skipped; if none are left, setTags is not called at all.
    val list = mutableListOf<String>()
    picker.recentAudiences.forEach { user ->
      user.avatarThumbnailUrl?.also { list.add(it) }
    }
    if (list.isNotEmpty()) {
      view.setTags(list)
    }

    val recommendation = picker.recommendation
    val showRec = recommendation.isNullOrEmpty().not()
    val rec = picker.comment

    // The text area expands if either text exists, but a non-empty recommendation wins over the
    // comment: with both present, only the recommendation is rendered.
    view.setExpanded(showRec || rec != null)
    if (showRec) {
      view.setSliceTextListener {
        addColorResText(
          recommendation ?: "",
          R.color.c_very_dark_grayish_blue_ar30
        )
      }
    } else {
      rec?.also { comment ->
        view.setSliceTextListener {
          // The nickname plus a full-width colon is drawn in the ar60 colour ahead of the comment
          // text in ar30; a null nickname leaves just the colon.
          addColorResText(
            "${comment.authorNickname ?: ""}：",
            R.color.c_very_dark_grayish_blue_ar60
          )
          addColorResText(
            str = comment.text ?: "",
            colorRes = R.color.c_very_dark_grayish_blue_ar30
          )
        }
      }
    }

    picker.episodeWrapper?.also { wrapper ->
      view.showEpisode(wrapper)
      view.setOnViewClick {
        EpisodeDescriptionHelper.bindItem(
          it, wrapper, EpisodeAddType.TYPE_ADD_PODCAST_AND_PLAY_COUNT, R.id.ivPod
        )
      }
    }
  }
}
