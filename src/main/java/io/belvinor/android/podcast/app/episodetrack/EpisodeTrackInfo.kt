/*
 * Extension functions that copy purchase and trial state from an episode or its wrapper into an
 * event being built by an EventEditor. Each one does nothing when its input is null.
 */
package io.belvinor.android.podcast.app.episodetrack

import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.model.isPaid
import io.belvinor.android.podcast.model.unownedFlag
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode

fun EventEditor.addEpisodeWrapperInfo(wrapper: EpisodeWrapper?) {
    addAppInfo(wrapper?.raw)
}

fun EventEditor.addAppInfo(episode: Episode?) {
    // Only paid episodes record isPurchased. Free episodes leave the app info untouched.
    episode
        ?.takeIf { it.isPaid }
        ?.isOwned
        ?.let { isOwned -> updateAppAddInfo { isPurchased = isOwned } }
}

fun EventEditor.addPlayInfo(wrapper: EpisodeWrapper?) {
    if (wrapper != null) {
        updatePlayInfo {
            // isTrial is set only when unownedFlag is non-null, though updatePlayInfo still runs
            // for any non-null wrapper.
            wrapper.unownedFlag?.let { isUnowned -> isTrial = isUnowned }
        }
    }
}
