/*
 * View contract for loading state and player tracking info; page names default to the pair from
 * getPlayerInfo.
 */
package io.belvinor.android.podcast.app.player.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.track.PageTrackable

interface PageStatsView {


    fun setLoading(loading: Boolean)

    fun getPlayerInfo(): PageTrackable

    fun getPageNames(): Pair<PageName?, PageName?> = getPlayerInfo().pageNames

}
