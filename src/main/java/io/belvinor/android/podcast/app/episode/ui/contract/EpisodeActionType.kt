/*
 * Lists the actions a user can take on an episode card, each tagged with the tracking ActionType
 * it reports; an entry with no argument reports CLICK.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import com.ralrero.podcast.proto.ActionType

enum class EpisodeActionType(val actionType: ActionType = ActionType.CLICK) {
    CLOSE,
    /**
     * Swipe and press gestures report SCROLL instead of CLICK.
     */
    CLOSE_SWIPE(actionType = ActionType.SCROLL),
    COLLECT,
    COLLECT_SHOWING_TOAST,
    COMMENT,
    SHOWNOTE,
    PLAYLIST_ADD_FIRST,
    PLAYLIST_ADD_LAST,
    PLAYLIST_ADD_FIRST_SWIPE(actionType = ActionType.SCROLL),
    REMOVE_FROM_PLAY_LIST,
    SHARE,
    SHOW_MORE,
    SHOW_MORE_PRESS(actionType = ActionType.SCROLL),
    DOWNLOAD,
    OPEN_PODCAST,
    MOVE_TO_SECOND(actionType = ActionType.SCROLL),
    PLAY_TRIAL,
    BUY_EPISODE,
    VIEW_JSON
}
