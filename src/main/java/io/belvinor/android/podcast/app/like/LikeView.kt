/*
 * Renders a like-notice row through the LikeNoticeView contract. The presenter pushes publish
 * time, text, avatars, the like icon and the block dialog into it, and the view writes them to
 * widgets taken once from the binding. Navigation starts the router with a view's context. Page
 * names are read from the binding root.
 */
package io.belvinor.android.podcast.app.like

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ViewHolderNoticeLikeBinding
import io.belvinor.android.podcast.app.notice.contract.LikeNoticeView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.dialog.multiChoicesDialog
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter as openPath
import io.belvinor.android.sdk.glide.load2

class LikeView(
    private val binding: ViewHolderNoticeLikeBinding
) : LikeNoticeView {

    companion object {
        /**
         * Number of avatar image slots; a like count above this value turns on the overflow
         * indicator.
         */
        private const val MAX_COUNT = 3
    }

    private val likeInfo = binding.stvLikeInfo
    private val avatar0 = binding.ivAvatar0
    private val avatar1 = binding.ivAvatar1
    private val avatar2 = binding.ivAvatar2
    private val avatarMore = binding.ivAvatarMore
    private val publishTimeView = binding.tvPublishTime
    private val contentView = binding.tvContent
    private val likeIcon: ImageView = binding.ivLike

    override fun getPageNames(): Pair<PageName?, PageName?> = binding.getRootPageNames()

    /**
     * Starts the router for the given path with the content view's context.
     */
    override fun openUrl(path: String) {
        openPath(contentView.context, path)
    }

    override fun setPublishTime(time: String?) {
        publishTimeView.text = time
    }

    override fun setContent(content: String?) {
        contentView.text = content
    }

    override fun setAvatars(
        count: Int,
        avatars: List<String?>,
        slicesSetterBuilder: SliceBuilder.() -> Unit
    ) {
        // Shown slots are bounded by both the reported count and the list length, so
        // avatars[index] is never read past the list's end. With count 5 and two URLs, slots 0 and
        // 1 are shown, slot 2 is hidden, and the overflow indicator is shown because 5 > 3. With
        // count 2 and four URLs, only two slots are shown and there is no indicator.
        val realCount = avatars.size
        avatarMore.isVisible = count > MAX_COUNT
        listOf(avatar0, avatar1, avatar2).forEachIndexed { index, view ->
            if (index >= minOf(count, realCount)) {
                // Only visibility changes here; the slot keeps whatever image it last loaded.
                view.isVisible = false
                return@forEachIndexed
            }
            view.isVisible = true
            view.load2(avatars[index]) {
                // Overlapping avatars after the first one get a border
                val border = if (index in 1..2) DimenUtils.dp(view.context, 3) else 0
                transform(CircleBorderTransformation(border))
                placeholder(R.drawable.placeholder_avatar)
            }
        }
        // The info text is rebuilt from the caller's slice builder on every call, after the avatar
        // slots are set.
        likeInfo.buildSlices(slicesSetterBuilder)
    }

    /**
     * Builds a dialog with a single option whose icon and label reflect whether these notices are
     * currently blocked. Choosing the option runs the supplied callback, which decides what the
     * toggle does.
     */
    override fun showBlockDialog(
        noticeInfo: NoticeInfo,
        onBlockNoticeClicked: () -> Unit
    ) {
        binding.getContext()
            .multiChoicesDialog {
                setTitleRes(R.string.more)
                selection {
                    setIconRes(
                        if (noticeInfo.blocked) {
                            R.drawable.ic_system_action_sheet_notification_open
                        } else {
                            R.drawable.ic_system_action_sheet_notification_stop
                        }
                    )
                    setTitleResId(
                        if (noticeInfo.blocked) {
                            R.string.allow_receive_comment_like_notice
                        } else {
                            R.string.disallow_receive_comment_like_notice
                        }
                    )
                    setOnClickAction(onBlockNoticeClicked)
                }
            }.showSafely()
    }

    /**
     * A null resource leaves the icon the ImageView already shows unchanged.
     */
    override fun setLikeIcon(@DrawableRes iconRes: Int?) {
        if (iconRes != null) {
            likeIcon.setImageResource(iconRes)
        }
    }
}
