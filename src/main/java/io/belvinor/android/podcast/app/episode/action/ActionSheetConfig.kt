package io.belvinor.android.podcast.app.episode.action

import android.view.ViewGroup
import io.belvinor.android.podcast.app.debug.DebugSettings
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

/**
 * Ordered list of rows for EpisodeActionSheet, holding ActionWrapper entries and divider markers.
 * Rows are drawn in insertion order, and entries of any other type are skipped.
 */
class ActionSheetConfig {

    /**
     * Returns the actuall action list.
     */
    val actions = ArrayList<Any>()

    /**
     * Returns the visibility of action sheet dialog.
     */
    var visible: Boolean = true

    /**
     * Whether a toast is shown after adding the episode to the playlist.
     */
    var addToPlaylistToast: Boolean = false

    /**
     * Whether a toast is shown after removing the episode from the playlist.
     */
    var removeFromPlaylistToast: Boolean = true
        private set

    /**
     * Adds an action to the actuall action list.
     */
    fun addAction(
        episodeAction: EpisodeActionType,
        listener: ((ElegantBottomSheet?, ViewGroup) -> Unit)? = null,
        dismissOnClick: Boolean = true
    ) {
        // An action whose type has no icon or text mapping in EpisodeActionSheet is kept here but
        // produces no row.
        actions += ActionWrapper(episodeAction, listener, dismissOnClick)
    }

    /**
     * Order: comment, show notes, divider, collect (with toast), share, then the JSON view for
     * debug users only.
     */
    fun addStandardActions() {
        addAction(
            EpisodeActionType.COMMENT
        )
        addAction(
            EpisodeActionType.SHOWNOTE
        )

        addDivider()

        addAction(EpisodeActionType.COLLECT_SHOWING_TOAST)
        addAction(EpisodeActionType.SHARE)

        addJsonAction()
    }

    fun addDivider() {
        // Marker entry that is rendered as a divider line
        actions += EpisodeActionHelper()
    }

    fun addPlaylistAction(epiWrapper: EpisodeWrapper) {
        // Only one playlist row is added: removal if the episode is already in the playlist,
        // otherwise add.
        val actionType = if (epiWrapper.playlistAdded) {
            EpisodeActionType.REMOVE_FROM_PLAY_LIST
        } else {
            EpisodeActionType.PLAYLIST_ADD_FIRST
        }
        addAction(actionType)
    }

    fun addJsonAction() {
        if (DebugSettings.instance.isDebugUser()) {
            addAction(EpisodeActionType.VIEW_JSON)
        }
    }
}
