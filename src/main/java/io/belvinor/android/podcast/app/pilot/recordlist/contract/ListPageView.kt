/*
 * A page loader of untyped items that can also insert guide entries.
 */
package io.belvinor.android.podcast.app.pilot.recordlist.contract

import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

interface ListPageView : PageLoader<Any> {
    public fun addGuideItem(list: MutableList<Any>)
}
