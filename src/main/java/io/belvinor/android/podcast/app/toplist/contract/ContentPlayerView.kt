/*
 * A page loader of untyped items that also reports pairs of a nullable date and a nullable
 * page-state string to an observer.
 */
package io.belvinor.android.podcast.app.toplist.contract

import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import java.util.Date

interface ContentPlayerView : PageLoader<Any> {
    fun observeDates(block: (dateAndPageState: Pair<Date?, String?>) -> Unit)
}
