/*
 * Builds and wires the presenters behind one episode card. The constructor applies a config block,
 * then uses factories to create a highlight presenter, optional label and status presenters and an
 * action menu. All of them share one PresenterHolder around the progress source. bindEpisode sends
 * the same episode to each presenter and finally to the card itself, and performAction forwards to
 * the menu.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeHighlightView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeMenuPresenter
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeStatusView
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeTitleMode
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeWrapperListener
import io.belvinor.android.podcast.app.episode.ui.EpisodePresenterFactory
import io.belvinor.android.podcast.app.episode.ui.LabelPresenterFactory
import io.belvinor.android.podcast.app.episode.ui.StatePresenterFactory
import io.belvinor.android.podcast.app.episode.card.view.binder.EpisodeActionBinder
import io.belvinor.android.podcast.app.episode.holder.EpisodeCardBase
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.HighlightWord

/**
 * When no presenter is given, the default source has only the no-op defaults, so it provides no
 * progress stream.
 */
class EpisodeViewBinder(
    private val styleHelper: EpisodeCardBase,
    presenter: EpisodeProgressSource =
        object : EpisodeProgressSource {
        },
    configBlock: EpisodeViewConfig.() -> Unit = {}
) {
    // These settings are read only in init, so the constructor's config block is the only place to
    // set them.
    class EpisodeViewConfig {
        var actionType: EpisodeTitleMode? = null
        var actionListener: PlayerMode? = null
        var highlightListener: ((PlayButtonState) -> Unit)? = null
        var clickListener: ((EventEditor.() -> Unit))? = null
        var showMenu: Boolean = false
        /**
         * showStatus is on by default; a status presenter is still created only when the card has
         * a thumbImage view.
         */
        var showStatus: Boolean = true
        /**
         * showLabels controls four things: the compact, cover and sticky factory flags and whether
         * a label presenter exists.
         */
        var showLabels: Boolean = false
    }

    private val config = EpisodeViewConfig().apply(configBlock)

    // One holder around the progress source is passed to every factory below, so all presenters
    // share the same source.
    private val menuPresenter: PresenterHolder = PresenterHolder(presenter)

    private val highlightView: EpisodeHighlightView

    private val statusPresenter: EpisodeStatusView?
    private val labelPresenter: EpisodeWrapperListener?

    private val menu: EpisodeMenuPresenter

    init {
        val playerPresenterFactory = EpisodePresenterFactory()
        // showLabels turns compact, cover and sticky on together; when it is false the factory
        // keeps its own values.
        if (config.showLabels) {
            playerPresenterFactory.isCompact = true
        }
        if (config.showLabels) {
            playerPresenterFactory.showCover = true
        }
        if (config.showLabels) {
            playerPresenterFactory.isSticky = true
        }
        playerPresenterFactory.sortType = styleHelper.getItemType()
        // Each optional setting is copied only when it is non-null, so an unset value leaves the
        // factory's value in place.
        config.clickListener?.let {
            playerPresenterFactory.onPlayingCallback = it
        }
        config.highlightListener?.let {
            playerPresenterFactory.callback = it
        }
        config.actionListener?.let {
            playerPresenterFactory.playerMode = it
        }
        config.actionType?.let {
            playerPresenterFactory.displayMode = it
        }
        highlightView = playerPresenterFactory.createPresenter(styleHelper, menuPresenter)
        // The label presenter is null unless showLabels is on and the card has an authorText view;
        // when it is null, label binding is skipped.
        labelPresenter = if (config.showLabels) {
            styleHelper.itemViews.authorText?.let {
                LabelPresenterFactory().createLabelPresenter(
                    it,
                    menuPresenter
                )
            }
        } else null
        // The status presenter is null when showStatus is off or the card lacks a thumbImage view.
        statusPresenter = if (config.showStatus) {
            styleHelper.itemViews.thumbImage?.let {
                StatePresenterFactory().createStatePresenter(
                    it,
                    menuPresenter
                )
            }
        } else null
        val episodeActionPresenterFactory = EpisodeActionBinder()
        menu = episodeActionPresenterFactory.bindStyle(styleHelper, menuPresenter)
        // The same clickListener given to the factory as onPlayingCallback also sets the menu's
        // event config, and a null listener is passed through as null.
        menu.setEventConfig(config.clickListener)
    }

    // Binding runs in a fixed order: highlight, status, labels, menu, and the card base last; word
    // defaults to null.
    fun bindEpisode(episode: EpisodeWrapper, word: HighlightWord? = null) {
        highlightView.updateHighlight(episode, word)
        statusPresenter?.bindEpisode(episode)
        labelPresenter?.bindEpisode(episode)
        menu.bindEpisode(episode)
        styleHelper.bindEpisode(episode)
    }

    fun performAction(action: EpisodeActionType) {
        menu.performAction(action)
    }
}
