/*
 * Contract for a mention-style notice view that opens URLs and shows an avatar with a
 * SliceBuilder-built description, comment details and a date.
 */
package io.belvinor.android.podcast.app.notice.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface MentionNoticeView {

    /**
     * Page-name pair the presenter attaches to click tracking.
     */
    val pageNames: Pair<PageName, PageName>

    fun openUrl(url: String)

    fun setContent(avatarUrl: String?, description: (SliceBuilder) -> Unit)

    fun setDetails(contentText: String?, mentionText: String?, isRemoved: Boolean)

    fun setDate(date: String?)

}
