package io.belvinor.android.podcast.remote.pagestats

/**
 * Sends the page the request is made from and the page before it, as protobuf PageName numbers.
 */
fun MutableMap<String, Any?>.putPageNames(pageNames: Pair<Int?, Int?>) {
  put("pageName", pageNames.first)
  put("sourcePageName", pageNames.second)
}
