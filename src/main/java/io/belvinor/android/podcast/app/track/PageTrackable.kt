package io.belvinor.android.podcast.app.track

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

/**
 * Contract for anything that can supply a pair of page names and a PageInfo2 for tracking.
 */
interface PageTrackable {

    val pageNames: Pair<PageName?, PageName?>

    val pageInfo: PageInfo2
}
