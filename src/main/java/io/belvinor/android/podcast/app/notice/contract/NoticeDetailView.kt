/*
 * Contract for a detailed notice view that exposes page names and opens URLs. It shows an avatar
 * and a date, an icon resource with span strings and a built description, a colour and a
 * see-details label. It binds the notice together with a click callback.
 */
package io.belvinor.android.podcast.app.notice.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface NoticeDetailView {

    val pageNames: Pair<PageName, PageName>

    fun openUrl(url: String)

    fun setAvatar(avatarUrl: String?)

    fun setDate(date: String?)

    fun setContent(drawableRes: Int, spans: List<String>, description: (SliceBuilder) -> Unit)

    fun bindNotice(noticeInfo: NoticeInfo, onClicked: () -> Unit)

    fun setColor(colorRes: Int?)

    fun setSeeDetailsText(text: String?)
}
