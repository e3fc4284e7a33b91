/*
 * Reads system notices for one campaign, both a paged list and an unread count. Both requests are
 * POSTs with the app id, sent to paths passed through xyzUrl.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postSingleWithAppId
import io.belvinor.android.podcast.remote.http.xyzUrl
import io.belvinor.android.podcast.remote.model.SystemNoticeInfo
import io.belvinor.android.podcast.remote.model.socket.Unread
import io.belvinor.android.podcast.remote.response.SystemNoticeResponse
import io.belvinor.android.podcast.remote.response.UnreadResponse
import io.reactivex.Single

object SystemNoticeApi {

    fun getSystemNotices(
        campaignId: String,
        loadMoreKey: Any?
    ): Single<Pair<List<SystemNoticeInfo>, Any?>> {
        return postSingleWithAppId(
            "/api/systemNotice/systemNotice/list".xyzUrl,
            SystemNoticeResponse::class.java
        ) {
            this["campaignId"] = campaignId
            this["loadMoreKey"] = loadMoreKey
        }.map { it.toNoticePage() }
    }

    fun getUnread(campaignId: String): Single<Unread> {
        return postSingleWithAppId(
            "/api/systemNotice/unread/get".xyzUrl,
            UnreadResponse::class.java
        ) {
            this["campaignId"] = campaignId
        }.map { it.toUnread(campaignId) }
    }

    /**
     * Unlike the podcast list page, data is passed through as is, with no empty-list fallback.
     */
    private fun SystemNoticeResponse.toNoticePage() = data to loadMoreKey

    /**
     * A null data object or a null unreadCount yields 0, so an empty response gives
     * Unread(campaignId, 0). The id comes from the request argument, not the response.
     */
    private fun UnreadResponse.toUnread(campaignId: String) = Unread(campaignId, data?.unreadCount ?: 0)
}
