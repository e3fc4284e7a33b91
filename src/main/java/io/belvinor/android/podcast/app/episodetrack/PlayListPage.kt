/*
 * True only when the receiver equals PageName.PLAY_LIST; null gives false.
 */
package io.belvinor.android.podcast.app.episodetrack

import com.ralrero.podcast.proto.PageName

val Any?.isPlayListPage
    get() = this == PageName.PLAY_LIST
