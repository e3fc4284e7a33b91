/*
 * Appends a fixed query flag, so "a/b" becomes "a/b?fromEpisodeComment=true".
 */
package io.belvinor.android.podcast.app.comment

fun String.appendFromEpisodeComment(): String {
    return "$this?fromEpisodeComment=true"
}
