/*
 * Converts podcasts between the stored PodcastData row and the Podcast model. It reuses the image,
 * theme color and pilot extension mappers for embedded records. Permissions and podcasters are
 * stored as JSON strings in the row and are parsed back with Gson type tokens.
 */
package io.belvinor.android.podcast.model.mapper

import io.belvinor.android.podcast.database.converter.ModelMapper
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastData
import io.belvinor.android.podcast.remote.gson.fromJsonTypeOrNull
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User
import java.util.Date

class PodcastMapper : ModelMapper<Podcast> {

    override fun toModel(data: PodcastData): Podcast = Podcast(data.pid).apply {
        title = data.title
        description = data.description
        type = data.type
        author = data.author
        image = data.image?.toImage()
        subscriptionStatus = data.subscriptionStatus
        subscribedAt = data.subscribedAt
        subscriptionCount = data.subscriptionCount
        latestEpisodePubDate = data.latestEpisodePubDate
        status = data.status
        // A null column or a null parse result becomes an empty list. Podcasters below follow the
        // same rule.
        permissions = data.permissions
            ?.fromJsonTypeOrNull(PodcastPermissionListTypeToken().type)
            ?: arrayListOf()
        isPush = data.isPush
        weiboName = data.weiboName
        color = data.color?.toThemeColors()
        payType = data.payType
        isOwned = data.isOwned
        background = data.background?.toImage()
        pilot = data.pilot?.toPilot()
        // The explicit type argument matches PodcasterListTypeToken, which supplies the runtime
        // List<User> type that Gson needs.
        podcasters = data.podcasters?.fromJsonTypeOrNull<List<User>>(
            PodcasterListTypeToken().type
        ) ?: arrayListOf()
        syncMode = data.syncMode
        reviewStatus = data.reviewStatus
    }

    /**
     * Throws NullPointerException when pid is null, so a podcast needs an id before it can be
     * stored.
     */
    override fun toEntity(t: Podcast): PodcastData = PodcastData(t.pid!!).apply {
        title = t.title
        description = t.description
        type = t.type
        author = t.author
        image = t.image?.toImageEntity()
        subscriptionStatus = t.subscriptionStatus
        subscribedAt = t.subscribedAt
        subscriptionCount = t.subscriptionCount
        latestEpisodePubDate = t.latestEpisodePubDate
        // Set to the current time on each conversion. toModel does not read it back.
        modificationDate = Date()
        status = t.status
        permissions = t.permissions.toJsonString()
        isPush = t.isPush
        weiboName = t.weiboName
        color = t.color?.toThemeColorsEntity()
        payType = t.payType
        isOwned = t.isOwned
        background = t.background?.toImageEntity()
        pilot = t.pilot?.toPilotEntity()
        podcasters = t.podcasters.toJsonString()
        syncMode = t.syncMode
        reviewStatus = t.reviewStatus
    }
}
