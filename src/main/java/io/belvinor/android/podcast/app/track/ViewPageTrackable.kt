/*
 * Adapts a View to PageTrackable by reading the page names and page info attached to that view
 * each time a property is accessed.
 */
package io.belvinor.android.podcast.app.track

import android.view.View
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.singleton.event.getPageInfoOfView
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo

class ViewPageTrackable(private val view: View) : PageTrackable {

    override val pageNames: Pair<PageName?, PageName?>
        get() = view.getPageNamesOfView()

    override val pageInfo: PageInfo2
        get() = view.getPageInfoOfView() ?: PageName.PAGE_NAME_UNSPECIFIED.toPageInfo()
}
