package io.belvinor.android.podcast.app.notice.contract

import androidx.annotation.DrawableRes
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

/**
 * A like notice row: who liked (up to three avatars and a line naming them), what was liked, when.
 */
interface LikeNoticeView {

    fun getPageNames(): Pair<PageName?, PageName?>

    /** Opens [path]. */
    fun openUrl(path: String)

    fun setPublishTime(time: String?)

    fun setContent(content: String?)

    fun setAvatars(count: Int, avatars: List<String?>, slicesSetterBuilder: SliceBuilder.() -> Unit)

    fun showBlockDialog(noticeInfo: NoticeInfo, onBlockNoticeClicked: () -> Unit)

    fun setLikeIcon(@DrawableRes iconRes: Int?)
}
