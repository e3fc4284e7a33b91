package io.belvinor.android.podcast.app.i.a.b

import android.content.Context
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

/*
 * Call forms of the extensions in EpisodeEventBinding.kt, for callers that pass the receiver first.
 */

fun bindEpisodeCollect(context: Context, requester: ListStore<EpisodeWrapper>, hostPresenter: EpisodeProgressSource) =
    context.bindEpisodeCollect(requester, hostPresenter)

