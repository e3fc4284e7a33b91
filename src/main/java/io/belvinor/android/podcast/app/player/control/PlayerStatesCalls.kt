package io.belvinor.android.podcast.app.player.control

import io.belvinor.android.podcast.app.playback.state.Player

/*
 * Call forms of the extensions in PlayerStates.kt, for callers that pass the receiver first.
 */

fun toPlayState(player: Player) =
    player.toPlayState()
