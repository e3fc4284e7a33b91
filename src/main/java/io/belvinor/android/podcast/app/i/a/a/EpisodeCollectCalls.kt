package io.belvinor.android.podcast.app.i.a.a

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/*
 * The forms of [collect] that callers use under the name collectEpisode.
 */

fun EpisodeWrapper.collectEpisode(
    sender: Any,
    pageNameValues: Pair<Int?, Int?>,
    onError: () -> Unit,
    onDone: (Boolean) -> Unit = {}
) = collect(sender, pageNameValues, onError, onDone)

@JvmName("collectEpisodeOf")
fun collectEpisode(
    episode: EpisodeWrapper,
    sender: Any,
    pageNameValues: Pair<Int?, Int?>,
    onError: () -> Unit,
    callback: (Boolean) -> Unit = {}
) = episode.collect(sender, pageNameValues, onError, callback)
