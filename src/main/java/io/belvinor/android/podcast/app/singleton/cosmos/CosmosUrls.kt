package io.belvinor.android.podcast.app.singleton.cosmos

import android.net.Uri
import android.os.Build
import io.belvinor.android.podcast.app.toplist.model.BillboardItem
import io.belvinor.android.podcast.app.comment.span.TimestampPlayerTracker
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.feedback.toFeedbackUrl
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.Podcast

/**
 * Computed once when the file's top-level values initialize, with no category and only the default
 * device attributes.
 */
val qaPath = buildAppUrl("/qa/5f58cd9e6161fc00189db3a0")

val qaPathSecond = buildAppUrl("/qa/605c425deb69220019dc8c9f")

@JvmSynthetic
fun buildAppUrl(
  path: String? = null,
  category: String? = null,
  additionInfoMap: Map<String, String> = emptyMap(),
): String {
  // The prefixed path is passed through toFeedbackUrl before parsing; a null path leaves only the
  // prefix.
  val builder =
    Uri.parse("v6worU4NnWyL${path ?: ""}".toFeedbackUrl())
      .buildUpon()
      .apply {
        if (category != null) {
          appendQueryParameter("category", category)
        }
      }
  val infoMap = mutableMapOf<String, String>().apply {
    put("version", "2.16.0(451)")
    put("OS", "Android")
    put("OS-Version", Build.VERSION.SDK_INT.toString())
    put("Manufacturer", Build.MANUFACTURER)
    put("Model", Build.MODEL)
    put("Brand", Build.BRAND)
    // Caller entries are put after the defaults, so a key such as "version" in additionInfoMap
    // replaces the built-in value.
    additionInfoMap.forEach {
      put(it.key, it.value)
    }
  }
  // The finished URL, with its already encoded attachedAttributes, becomes the url parameter of
  // the web link, so its percent signs are encoded a second time.
  return builder
    .appendQueryParameter("attachedAttributes", infoMap.toJsonString())
    .build()
    .toString()
    .webUrl()
}

@JvmSynthetic
fun discoverUrl(params: Map<String, String>): String = Uri
  .parse("cosmos://page.cos/discover")
  .buildUpon()
  .apply {
    params.forEach {
      appendQueryParameter(it.key, it.value)
    }
  }
  .build()
  .toString()

@JvmSynthetic
fun List<String>.guideUrl(source: String): String {
  // listOf("a","b") yields interestIds=a%2Cb because the builder encodes the comma; an empty list
  // yields an empty interestIds value.
  val eids = joinToString(separator = ",")
  return Uri
    .parse("cosmos://page.cos/guide")
    .buildUpon()
    .appendQueryParameter("interestIds", eids)
    .appendQueryParameter("source", source)
    .build()
    .toString()
}

/**
 * The receiver and thirdPerson are inserted without encoding, so they must not contain characters
 * such as /, ? or & that would change the URI's structure.
 */
@JvmSynthetic
fun String.subscriptionListUrl(thirdPerson: String): String =
  "cosmos://page.cos/subscriptionList/$this?third_person=$thirdPerson"

@JvmSynthetic
fun String.followingListUrl(thirdPerson: String): String =
  "cosmos://page.cos/followingList/$this?third_person=$thirdPerson"

@JvmSynthetic
fun String.followerListUrl(thirdPerson: String): String =
  "cosmos://page.cos/followerList/$this?third_person=$thirdPerson"

@JvmSynthetic
fun String.episodeCollectionUrl(): String =
  "cosmos://page.cos/collection/episode/$this"

@JvmSynthetic
fun String.commentUrl(): String =
  "cosmos://page.cos/comment/$this"

@JvmSynthetic
fun String.shownotesUrl(): String =
  "cosmos://page.cos/shownotes/$this"

/**
 * Returns null when the podcast has no pid.
 */
@JvmSynthetic
fun Podcast.recorderUrl(episode: EpisodeWrapper? = null): String? =
  pid?.let {
    // pod_json carries the whole serialized Podcast, not just the pid already in the path.
    Uri
      .parse("cosmos://page.cos/recorder/$it")
      .buildUpon()
      .appendQueryParameter("pod_json", toJsonString())
      .apply {
        if (episode != null) {
          appendQueryParameter("epi_json", episode.toJsonString())
        }
      }
      .build()
      .toString()
  }

@JvmSynthetic
fun String.userUrl(): String =
  "cosmos://page.cos/user/$this"

@JvmSynthetic
fun String.podcastUrl(): String =
  "cosmos://page.cos/podcast/$this"

@JvmSynthetic
fun String.payPodcastUrl(): String =
  "cosmos://page.cos/payPodcast/$this"

@JvmSynthetic
fun String.commentsUrl(timestamp: TimestampPlayerTracker.ValidTimestamp? = null): String =
  Uri
    .parse("cosmos://page.cos/comments/$this")
    .buildUpon()
    .apply {
      // Without a timestamp the link has no query at all.
      if (timestamp != null) {
        appendQueryParameter("epi_comment_valid_timestamp", timestamp.toJsonString())
      }
    }
    .build()
    .toString()


/**
 * Uses the /main path with a fixed category, so the caller's map only adds to or overrides the
 * attachedAttributes entries.
 */
@JvmSynthetic
fun feedbackUrl(additionInfoMap: Map<String, String>): String =
  buildAppUrl(
    path = "/main",
    category = "问题反馈",
    additionInfoMap
  )

@JvmSynthetic
fun String.pickUrl(): String =
  "cosmos://page.cos/pick/$this"

@JvmSynthetic
fun String.pickListUrl(thirdPerson: String): String =
  "cosmos://page.cos/pickList/$this?third_person=$thirdPerson"

@JvmSynthetic
fun apronUrl(eids: String? = null): String {
  val builder = Uri
    .parse("cosmos://page.cos/apron")
    .buildUpon()
  // Both null and "" omit eids, so apronUrl("") equals apronUrl().
  if (!eids.isNullOrEmpty()) {
    builder.appendQueryParameter("eids", eids)
  }
  return builder
    .build()
    .toString()
}

@JvmSynthetic
fun String.topListUrl(tabList: List<BillboardItem>?): String {
  val builder = Uri
    .parse("cosmos://page.cos/topList")
    .buildUpon()
    .appendQueryParameter("selectedTab", this)
  // A null tabList omits the parameter, while an empty list still adds tabList holding the
  // serialized empty list.
  if (tabList != null) {
    builder.appendQueryParameter("tabList", tabList.toJsonString())
  }
  return builder.build().toString()
}

@JvmSynthetic
fun searchUrl(pid: String): String =
  Uri
    .parse("cosmos://page.cos/search")
    .buildUpon()
    .appendQueryParameter("container_pid", pid)
    .build()
    .toString()

@JvmSynthetic
fun String.webUrl(): String =
  Uri
    .parse("cosmos://page.cos/web")
    .buildUpon()
    .appendQueryParameter("url", this)
    .build()
    .toString()

@JvmSynthetic
fun String.qrcodeResultUrl(): String = Uri
  .parse("cosmos://page.cos/qrcodeResult")
  .buildUpon()
  .appendQueryParameter("result", this)
  .build()
  .toString()
