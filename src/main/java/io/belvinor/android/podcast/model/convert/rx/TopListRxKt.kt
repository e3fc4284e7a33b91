/*
 * Converts top lists and typed data items into wrapper objects through singleConvert, so the
 * mapping runs on the computation scheduler and its result arrives on the main thread.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.TopList
import io.belvinor.android.podcast.remote.model.TypeDataItem
import io.reactivex.Single

private fun TopList.convertTopList(): TopListWrapper {
    return TopListWrapper(
        type,
        id,
        title,
        publishDate,
        information,
        category,
        targetType,
        items.mapNotNull {
            // mapNotNull drops items that are neither Episode nor Podcast, and also episodes whose
            // toEpisodeWrapper returns null.
            when (val item = it.item) {
                is Episode -> item.toEpisodeWrapper()
                is Podcast -> PodcastWrapper(item)
                else -> null
            }
        }
    ).also {
        // The list-kind flags are set on the built wrapper from the source TopList's own checks.
        it.isEpisodeList = this.isEpisodeList()
        it.isPodcastList = this.isPodcastList()
    }
}

fun Single<List<TopList>>.mapTopLists(): Single<List<TopListWrapper>> = singleConvert { list ->
    list.map { it.convertTopList() }
}

fun Single<Pair<List<TypeDataItem>, Any?>>.mapTypeDataPairs(): Single<Pair<List<Any>, Any?>> =
    singleConvert { (items, loadMoreKey) ->
        items.map {
            // Unlike convertTopList, this drops nothing: unknown items and episodes that cannot be
            // wrapped stay as the original TypeDataItem.
            when (val item = it.item) {
                is Episode -> item.toEpisodeWrapper() ?: it
                is Podcast -> PodcastWrapper(item)
                else -> it
            }
        } to loadMoreKey
    }
