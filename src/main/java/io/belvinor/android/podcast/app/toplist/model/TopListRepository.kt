/*
 * Provides top-list tabs, either fetched from TopListApi and filtered to complete entries or
 * parsed from a JSON string.
 */
package io.belvinor.android.podcast.app.toplist.model

import com.google.gson.reflect.TypeToken
import io.belvinor.android.podcast.app.toplist.contract.ContentRepository
import io.belvinor.android.podcast.remote.api.TopListApi
import io.belvinor.android.podcast.remote.gson.fromJsonTypeOrNull
import io.belvinor.android.podcast.remote.model.TopList
import io.reactivex.Single

class TopListRepository : ContentRepository {

    private fun toTopListItems(topLists: List<TopList>): List<TopListInfo> {
        return ArrayList<TopListInfo>().apply {
            topLists.forEach { topList ->
                if (!topList.id.isNullOrEmpty() && !topList.category.isNullOrEmpty() && !topList.title.isNullOrEmpty()) {
                    add(TopListInfo(topList.id!!, topList.category!!, topList.title!!))
                }
            }
        }
    }

    override fun loadContents(): Single<List<TopListInfo>> {
        return TopListApi.list(true)
                .map { topLists -> toTopListItems(topLists) }
    }

    override fun getContentsById(jsonStr: String): List<TopListInfo> {
        // The string is read as a JSON list of tab info; a null parse result gives an empty list.
        return (jsonStr.fromJsonTypeOrNull(object : TypeToken<List<TopListInfo>>() {}.type)
                ?: emptyList())
    }

}
