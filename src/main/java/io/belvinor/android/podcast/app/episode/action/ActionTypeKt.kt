/*
 * Marks share, comment and show-note as social actions, which the sheet dispatches 200 ms late.
 */
package io.belvinor.android.podcast.app.episode.action

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType

val EpisodeActionType.isSocialAction: Boolean
    get() = this == EpisodeActionType.SHARE ||
        this == EpisodeActionType.COMMENT ||
        this == EpisodeActionType.SHOWNOTE
