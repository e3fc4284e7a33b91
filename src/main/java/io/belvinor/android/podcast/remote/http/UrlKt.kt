/*
 * Joins an ApiHosts host with a path, dropping a leading slash so the join has no doubled slash.
 * For example, "/feed" with a host that ends in "/" gives that host followed by "feed". The
 * top-level functions wrap the extensions for plain call syntax.
 */
package io.belvinor.android.podcast.remote.http

val String.xyzUrl: String
  get() = "${ApiHosts.xyzHost}${trimLeadingSlash()}"

val String.podcasterUrl: String
  get() {
    return "${ApiHosts.podcasterHost}${trimLeadingSlash()}"
  }

val String.h5Url: String
  get() {
    return "${ApiHosts.h5Host}${trimLeadingSlash()}"
  }

val String.wwwUrl: String
  get() {
    return "${ApiHosts.wwwHost}${trimLeadingSlash()}"
  }

val String.tokenRefreshUrl get() = "${ApiHosts.tokenRefreshHost}${trimLeadingSlash()}"

val String.feedbackUrl get() = "${ApiHosts.feedbackHost}${trimLeadingSlash()}"

val String.beehiveUrl get() = "${ApiHosts.beehiveHost}${trimLeadingSlash()}"

/**
 * This host is fixed here rather than set in configureHosts, so it can be read before setup.
 */
val String.balloonUrl: String get() = "${ApiHosts.host("https://static.backend.example/")}${trimLeadingSlash()}"

fun xyzUrl(path: String) = path.xyzUrl

fun h5Url(path: String) = path.h5Url

fun wwwUrl(path: String) = path.wwwUrl

fun beehiveUrl(path: String) = path.beehiveUrl

fun balloonUrl(path: String) = path.balloonUrl

/**
 * Only one slash is removed, so "//a" becomes "/a".
 */
private fun String.trimLeadingSlash(): String {
  return if (startsWith("/")) {
    substring(1)
  } else {
    this
  }
}
