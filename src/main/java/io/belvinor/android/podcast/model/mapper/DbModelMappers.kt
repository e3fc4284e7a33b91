/*
 * Converts the stored trial, enclosure, pilot and WeChat share records to their model objects and
 * back. Each direction passes the same fields in the same order, with no transformation or
 * defaults.
 */
package io.belvinor.android.podcast.model.mapper

import io.belvinor.android.podcast.database.persistence.podcast.dao.EnclosureData
import io.belvinor.android.podcast.database.persistence.podcast.dao.PilotData
import io.belvinor.android.podcast.database.persistence.podcast.dao.TrialInfo
import io.belvinor.android.podcast.database.persistence.podcast.dao.WechatShareData
import io.belvinor.android.podcast.remote.model.Enclosure
import io.belvinor.android.podcast.remote.model.EpisodeTrial
import io.belvinor.android.podcast.remote.model.Pilot
import io.belvinor.android.podcast.remote.model.WechatShare

/** Database to Model **/

fun TrialInfo.toEpisodeTrial(): EpisodeTrial = EpisodeTrial(type, segment, from, to, fullDuration)

fun EnclosureData.toEnclosure(): Enclosure = Enclosure(url, type, lengthBytes)

fun PilotData.toPilot(): Pilot = Pilot(expired, expectationCount, launched)

fun WechatShareData.toWechatShare(): WechatShare = WechatShare(style, url)

/** Model to Database **/

fun EpisodeTrial.toTrialEntity(): TrialInfo = TrialInfo(type, segment, from, to, fullDuration)

/**
 * Arguments are positional, so reordering constructor parameters that share a type in either class
 * would swap values without a compile error.
 */
fun Enclosure.toEnclosureEntity(): EnclosureData = EnclosureData(url, type, lengthBytes)

fun Pilot.toPilotEntity(): PilotData = PilotData(expired, expectationCount, launched)

fun WechatShare.toWechatShareEntity(): WechatShareData = WechatShareData(style, url)
