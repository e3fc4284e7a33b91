/*
 * Converts episodes between the stored EpisodeData row and the Episode model, using a
 * PodcastMapper for the nested podcast and the extension mappers for embedded records. The row
 * keeps only the podcast's pid. Reading resolves the podcast through a caller-supplied lookup, and
 * writing hands it to a caller-supplied save callback. Permission and read-track JSON columns are
 * parsed with Gson type tokens.
 */
package io.belvinor.android.podcast.model.mapper

import io.belvinor.android.podcast.database.converter.EntityConverter
import io.belvinor.android.podcast.database.persistence.podcast.dao.EpisodeData
import io.belvinor.android.podcast.database.persistence.podcast.dao2.PodcastData
import io.belvinor.android.podcast.remote.gson.fromJsonTypeOrNull
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.Episode
import java.util.Date

class EpisodeMapper : EntityConverter<Episode> {

    private val podcastMapper = PodcastMapper()

    override fun fromDatabase(
        data: EpisodeData,
        getPodcastDataByPid: (pid: String) -> PodcastData?
    ): Episode = Episode(data.eid).apply {
        type = "EPISODE"
        pid = data.pid
        title = data.title
        description = data.description
        enclosure = data.enclosure?.toEnclosure()
        image = data.image?.toImage()
        pubDate = data.pubDate
        shownotes = data.shownotes
        durationSec = data.durationSec
        likeCount = data.likeCount
        playCount = data.playCount
        commentCount = data.commentCount
        isFinished = data.isFinished
        // Reads the pid assigned above, so this line must follow it. A null pid, or a lookup that
        // returns null, leaves podcast null.
        podcast = pid?.let(getPodcastDataByPid)?.let(podcastMapper::toModel)
        collected = data.collected
        status = data.status
        picked = data.picked
        // A null column or a null parse result falls back to an empty list, so the model's
        // permission list is never null.
        permissions = data.permissions
            ?.fromJsonTypeOrNull(PermissionListTypeToken().type)
            ?: arrayListOf()
        payType = data.payType
        isOwned = data.isOwned
        trial = data.trial?.toEpisodeTrial()
        isPrivateMedia = data.isPrivateMedia
        key = data.key
        cachedMediaUrl = data.cachedMediaUrl
        wechatShare = data.wechatShare?.toWechatShare()
        // Unlike permissions, this has no fallback and stays null when the column is null.
        readTrackInfo =
            data.readTrackInfoJsonStr?.fromJsonTypeOrNull(
                ReadTrackInfoTypeToken().type
            )
        pilot = data.pilot?.toPilot()
        reviewStatus = data.reviewStatus
    }

    override fun toDatabase(
        t: Episode,
        savePodcastData: (PodcastData) -> Unit
    ): EpisodeData = EpisodeData(t.eid!!).apply {
        pid = t.pid!!
        title = t.title.orEmpty()
        description = t.description.orEmpty()
        enclosure = t.enclosure?.toEnclosureEntity()
        image = t.image?.toImageEntity()
        pubDate = t.pubDate
        shownotes = t.shownotes
        durationSec = t.durationSec
        likeCount = t.likeCount
        playCount = t.playCount
        commentCount = t.commentCount
        isFinished = t.isFinished
        // Side effect: the podcast is saved through the callback during conversion, and the row
        // itself keeps only pid.
        t.podcast?.let { podcast ->
            savePodcastData(podcastMapper.toEntity(podcast))
        }
        collected = t.collected
        picked = t.picked
        status = t.status
        // Set to the current time on every conversion rather than copied from the model.
        modificationDate = Date()
        permissions = t.permissions.toJsonString()
        payType = t.payType
        isOwned = t.isOwned
        trial = t.trial?.toTrialEntity()
        isPrivateMedia = t.isPrivateMedia
        key = t.key
        cachedMediaUrl = t.cachedMediaUrl
        wechatShare = t.wechatShare?.toWechatShareEntity()
        readTrackInfoJsonStr = t.readTrackInfo?.toJsonString()
        pilot = t.pilot?.toPilotEntity()
        reviewStatus = t.reviewStatus
    }
}
