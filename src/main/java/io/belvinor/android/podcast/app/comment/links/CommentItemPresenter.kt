/*
 * Drives one comment row: it binds a CommentWrapper into a CommentContentView, builds the author
 * line, reply preview and body as SliceBuilder lambdas, and turns taps into navigation, likes and
 * long-press menus. The wrapper stored by bindComment is the state the handlers share, and most of
 * them do nothing while it is null, so bindComment must run first. A theme color from the
 * CommentCountSource observable is stored and triggers a full rebind, because the builders read
 * themeColor. A like change is first written through the pinner, then sent through the
 * CommentActionRepository, and rolled back if that request fails.
 */
package io.belvinor.android.podcast.app.comment.links

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.core.content.ContextCompat
import app.podcast.cosmos.R
import network.service.ServiceLocator
import router.startRouter
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.session.getCurrentUser
import io.belvinor.android.podcast.app.comment.action.CommentActionRepositoryImpl
import io.belvinor.android.podcast.app.comment.view.CommentActionRepository
import io.belvinor.android.podcast.app.comment.view.CommentContentView
import io.belvinor.android.podcast.app.comment.view.CommentPanelView
import io.belvinor.android.podcast.app.comment.view.RepliedContent
import io.belvinor.android.podcast.app.episode.progress.CommentHolder
import io.belvinor.android.podcast.app.comment.CommentActionListener
import io.belvinor.android.podcast.app.comment.CommentCountSource
import io.belvinor.android.podcast.app.comment.appendFromEpisodeComment
import io.belvinor.android.podcast.app.comment.pin.CommentPinner
import io.belvinor.android.podcast.app.report.ReportReasons
import io.belvinor.android.podcast.app.singleton.cosmos.commentUrl
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addContentAddInfo as addContentTypeAndId
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.track.trackViewUser
import io.belvinor.android.podcast.model.canBlock
import io.belvinor.android.podcast.model.canHide
import io.belvinor.android.podcast.model.canLike
import io.belvinor.android.podcast.model.canPin
import io.belvinor.android.podcast.model.canReport
import io.belvinor.android.podcast.model.getPlainText
import io.belvinor.android.podcast.model.isDeepReply
import io.belvinor.android.podcast.model.isOwnComment
import io.belvinor.android.podcast.model.isPodcasterComment
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.CommentBadge
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.format.ClipboardUtils
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.TimeFormatter
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.view.addSpacer
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.podcast.widget.bubble.BubbleDrawable
import io.belvinor.android.sdk.ktx.res.ColorUtils as ColorAlphaUtils
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

/**
 * Presenter for one row. When pinnable is true the reply preview is not shown. When pinner is
 * null, like and pin changes have nowhere to be written.
 */
class CommentItemPresenter(
    hostPresenter: CommentActionListener,
    view: CommentContentView,
    pinnable: Boolean,
    themePresenter: CommentCountSource,
    pinner: CommentPinner?
) : CommentPanelView {

    private val host = hostPresenter
    private val view = view
    private val pinnable = pinnable
    private val pinner = pinner

    /**
     * Carries out the comment actions: like, report, setAuthorMuted, blockAuthor and
     * deleteComment. bindComment hands it each new wrapper.
     */
    private val likePresenter: CommentActionRepository = CommentActionRepositoryImpl()
    /**
     * Builds the comment body text and applies its entities to the TextView, using the color it is
     * given.
     */
    private val menuPresenter = CommentTextRenderer()

    /**
     * The row currently bound. Every bindComment replaces it, and several menu items read it when
     * tapped, so a later bind changes what an already open menu acts on.
     */
    private var comment: CommentWrapper? = null
    /**
     * Handler() uses the Looper of the constructing thread. It is used only to post the host
     * notification from toggleCollapse.
     */
    private val handler = Handler()
    /**
     * Starts at the default theme color and is replaced by every value from the theme observable.
     * Badge tints, the highlight and the anchor badge all read it.
     */
    private var themeColor = ResourceUtils.getColor(R.color.default_theme_color)

    /**
     * Rebinding after the color is stored repaints everything built from themeColor. With nothing
     * bound, only the view's color changes.
     */
    private fun applyThemeColor(integer: Int) {
        view.setThemeColor(integer) // 主题色
        themeColor = integer
        comment?.let { bindComment(it) }
    }

    init {
        // Each emitted value goes straight to applyThemeColor. The first value may arrive before
        // any comment is bound.
        themePresenter.countObservable
            .doOnNext(::applyThemeColor)
            .subscribe()

        // Writes the view's collapse state back into the wrapper, so the next bind restores it
        // through wrapper.state. With no comment bound, the change is dropped.
        view.setOnCollapseStateChanged { cm ->
                    comment?.state = cm
                }
    }

    override fun bindComment(wrapper: CommentWrapper) {
        comment = wrapper

        likePresenter.bindComment(wrapper)

        // 绑定数据
        with(wrapper.comment) {
            // A missing creation time gives an empty time label; bindAuthor is still called.
            val time = createdAt?.let { TimeFormatter.formatRelativeTime(it) }
            view.bindAuthor(author?.avatar?.picture?.thumbnailUrl, time ?: "")
            // bindScreenName receives a builder rather than text. The builder draws the nickname
            // followed by either the anchor badge or the server badges.
            view.bindScreenName(createClickListener(this))
            view.setLikeState(liked, likeCount)
            // The slice builder draws the body. The second lambda lets menuPresenter attach entity
            // spans to the TextView with the same color and comment. wrapper.state carries the
            // saved collapse state.
            view.applySliceText(
                    createContentBuilder(this, themeColor),
                    { tv -> menuPresenter.applyEntities(tv, themeColor, this, wrapper.comment) },
                    wrapper.state
            )
            // The reply preview appears only on non-pinnable rows with at least one thread reply.
            // For example, pinnable=false with threadReplyCount=3 passes a provider, while
            // threadReplyCount=0 passes null.
            view.showRepliedContent(
                    if (!pinnable && threadReplyCount > 0) createRepliesProvider(this) else null
            )
            // The highlight is themeColor at 3% alpha.
            view.setHighlightColor(ColorAlphaUtils.withAlpha(themeColor, 0.03f))
        }

        // selected is consumed once. Clearing it keeps a rebind, such as the one after a theme
        // change, from flashing the card again.
        if (wrapper.selected) {
            view.flashBackground()
            wrapper.selected = false
        }
    }

    /**
     * Returns the new liked state, or false when nothing is bound. Example: liked=false and
     * likeCount=5 give like=true, the animation plays and the count shows 6. If the request then
     * fails, the row returns to unliked with 5.
     */
    override fun toggleLike(): Boolean =
            comment?.comment?.let { wrapper ->
                val like = !wrapper.liked
                val count = wrapper.likeCount

                if (like) {
                    view.playLikeAnimation()
                }

                // The state changes before the request is sent. maxOf in applyLikeState keeps an
                // unlike of a zero count at 0 instead of -1.
                applyLikeState(like, count + if (like) 1 else -1)
                val bound = comment!!
                // bound keeps the wrapper the request was made for, because the row may be bound
                // to another comment before an error arrives.
                likePresenter.setCommentLiked(bound, like, view.getPageNames())
                        .doOnError {
                            // If the same wrapper is still bound, onLikeFailed rolls it back, and
                            // that method works on the current comment. Otherwise the original
                            // wrapper is rolled back directly, so the newly bound comment is left
                            // alone.
                            if (comment === bound) {
                                onLikeFailed(like, count)
                            } else {
                                pinner?.updateComment(bound) { w ->
                                    w.comment.liked = !like
                                    w.comment.likeCount = maxOf(0, count)
                                }
                            }
                        }
                        .subscribe()

                like
            } ?: false

    // 通过 Handler 延后通知宿主
    override fun toggleCollapse(position: Int, scrolledAbove: Boolean) {
        // Posting delays the host callback until after the current pass. Only a row that this call
        // collapsed while its top is scrolled above the list notifies the host.
        if (view.toggleCollapse() && scrolledAbove) {
            handler.post { onPostVisible(position) }
        }
    }

    /**
     * Any null step leaves the page unopened: no comment, no id, or no URL from commentUrl or
     * appendFromEpisodeComment.
     */
    override fun openCommentPage() {
        comment?.let { wrapper ->
            wrapper.comment.id?.let { id ->
                commentUrl(id)?.appendFromEpisodeComment()?.let { view.openRoute(it) }
            }
        }
    }

    /**
     * Does nothing without an author uid. Otherwise it opens the user page and logs the visit with
     * content type COMMENT and the comment id, or an empty id if no comment is bound by then.
     */
    override fun openAuthorPage() {
        comment?.let { wrapper ->
            wrapper.comment.author?.uid?.also { uid ->
                view.openRoute(userUrl(uid))
                uid.trackViewUser(view.getPageNames()) {
                    updateContentAddInfo {
                        type = "COMMENT"
                        id = comment?.comment?.id ?: ""
                    }
                }
            }
        }
    }

    /**
     * Builds the long-press menu. Items are added only when the bound comment's flags allow them,
     * and each item's action runs when it is tapped.
     */
    override fun showActions() {
        view.showActionDialog {
            val dialog = this
            val wrapper = comment
            val comment = wrapper?.comment

            // isOwned holds whatever account.hasPermission reports for the author's uid. When it
            // is true, the reply and report items are left out.
            val isOwned = ServiceLocator.account.hasPermission(comment?.author?.uid)

            // 【回复】
            if (!isOwned && isDeletable) {
                // Reply also needs isDeletable, which reads canPin. It passes the wrapper bound at
                // tap time to the host.
                dialog.addItem("回复") {
                    this@CommentItemPresenter.comment?.let {
                        host.onTargetSelected(it)
                    }
                }
            }

            // 【复制】
            dialog.addItem("复制") {
                // Nothing happens when the text is null. Otherwise the toast reports whether
                // ClipboardUtils copied the text.
                comment?.run {
                    text?.let { ClipboardUtils.copyText(it) }?.also { copied ->
                        view.showToast(
                                if (copied) {
                                    "复制成功"
                                } else {
                                    "复制失败"
                                }
                        )
                    }
                }
            }

            // 【举报】
            if (!isOwned) {
                // Opens a second sheet listing the report reasons for the wrapper bound at tap
                // time.
                dialog.addItem("举报") {
                    this@CommentItemPresenter.comment?.let { showActionSheet(it) }
                }
            }

            // 【分享】
            if (isMutable) {
                // Share is gated by isMutable (canLike) and works only for comments whose owner is
                // an episode. It passes the current wrapper and the owner's id.
                dialog.addItem("分享") {
                    comment
                            ?.takeIf { it.owner?.isEpisode() == true }
                            ?.let { it.owner?.id }
                            ?.also { view.shareComment(this@CommentItemPresenter.comment!!, it) }
                }
            }

            // 【置顶/取消置顶】
            wrapper?.takeIf { isShareable }
                    ?.let { wrapper ->
                        val isPinned = !wrapper.comment.pinned
                        // Unpinning is always offered. Pinning is offered only when pinner exists
                        // and reports enabled == false, since a null pinner never equals false.
                        if (!isPinned || pinner?.enabled == false) {
                            // isPinned holds the target state, the inverse of pinned. A pinned
                            // comment shows the unpin label and sends false; an unpinned one shows
                            // the pin label and sends true.
                            dialog.addItem(if (isPinned) "置顶" else "取消置顶") {
                                // setAuthorMuted is called with that target. Its callback value
                                // becomes pinner.enabled before togglePin runs in updateLike.
                                likePresenter.setAuthorMuted(isPinned) { muted ->
                                    updateLike(
                                            wrapper,
                                            isPinned,
                                            muted
                                    )
                                }
                            }
                        }
                    }


            // 【删除】
            wrapper?.takeIf { isReportable }
                    ?.also {
                        // Delete is gated by isReportable (canReport). It hands the wrapper
                        // captured when the menu was built to the host.
                        dialog.addItem("删除") {
                            host.onTargetRemoved(it)
                        }
                    }

            // 【禁言】
            if (isPinnable) {
                // Mute is gated by isPinnable (canHide). An author already marked as muted only
                // gets a toast; otherwise blockAuthor runs after the user confirms.
                dialog.addItem("禁言") {
                    this@CommentItemPresenter.comment?.let {
                        if (it.comment.isAuthorMuted) {
                            view.showToast("已禁言")
                        } else {
                            view.showConfirmDialog("确认禁言该用户？") {
                                likePresenter.blockAuthor()
                            }
                        }
                    }
                }
            }

            // 【隐藏评论】，仅 debug 用户可见
            val user = ServiceLocator.account.getCurrentUser()
            // Hide is listed only when the current user has debug set. After the user confirms, it
            // deletes the comment by id, and the callback posts a CommentHolder for the wrapper on
            // the event bus.
            if (user?.debug == true) {
                dialog.addItem("隐藏评论") {
                    this@CommentItemPresenter.comment?.let { w ->
                        w.comment.id?.also { id ->
                            view.showConfirmDialog("这是一个内部专用功能，注意不要误操作。确定要隐藏吗?") {
                                likePresenter.deleteComment(id) { EventBusHelper.post(CommentHolder(w)) }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Adds one report reason as a menu item. Tapping it reports the wrapper with that reason's
     * text and subscribes to the result.
     */
    private fun performMenuAction(
            dialog: ChoiceListBuilder,
            wrapper: CommentWrapper,
            text: String
    ) {
        dialog.addItem(text) {
            likePresenter.reportComment(wrapper, text)
                    .subscribe()
        }
    }

    /**
     * Appends a badge icon only when both icon and picUrl exist. The icon is sized by its w2H
     * ratio and tinted with color.
     */
    private fun addBadge(
            builder: SliceBuilder,
            badge: CommentBadge,
            color: Int,
            onClick: EventEditor.() -> Unit
    ): Unit = builder.run {
        badge.icon?.let { data ->
            data.picUrl?.let { url ->
                addUrl(url) {
                    setWidthScale(data.w2H)
                    // Tapping shows the tip, if there is one, and tracks a comment_badge_click
                    // event. The event editor first receives the caller's onClick fields, then the
                    // tip as content.
                    this.onClick = {
                        ToastUtils.showToastIfNotEmpty(badge.tip)
                        trackEvent {
                            onClick()
                            updateContentInfo { content = badge.tip ?: "" }
                            addClickEvent("comment_badge_click")
                        }
                    }
                    // The transform tints each loaded drawable and returns the same instance.
                    transform = {
                        it.setTint(color)
                        it
                    }
                }
            }
        }
    }

    /**
     * Menu gates. Each reads one flag of the bound comment and is false when nothing is bound:
     * isDeletable reads canPin, isReportable canReport, isPinnable canHide, isShareable canBlock,
     * isMutable canLike.
     */
    private val isDeletable: Boolean get() = comment?.comment?.canPin == true
    private val isReportable: Boolean get() = comment?.comment?.canReport == true
    private val isPinnable: Boolean get() = comment?.comment?.canHide == true
    private val isShareable: Boolean get() = comment?.comment?.canBlock == true
    private val isMutable: Boolean get() = comment?.comment?.canLike == true

    /**
     * Returns the builder for the author line. commentId is read once, here. The nickname and
     * badges are read when the builder runs.
     */
    private fun createClickListener(comment: Comment): SliceBuilder.() -> Unit {
        val commentId = comment.id
        return {
            val nickname = comment.author?.nickname ?: ""
            addColorResText(nickname, R.color.very_dark_grayish_blue_ar60)

            // Podcaster comments show only the anchor badge, and their server badges are skipped.
            if (comment.isPodcasterComment()) {
                this@CommentItemPresenter.run {
                    appendSeparator(context)
                }
            } else {
                // Each badge is preceded by a space. Its click event carries the page names, the
                // comment id, the owner's id when the owner is an episode, and the replied
                // comment's id as page info.
                comment.badges.forEach { badge ->
                    addText(" ")
                    addBadge(this, badge, themeColor) {
                        view.getPageNames().also { addPageNames(this, it) }
                        addContentInfo(ContentType.COMMENT, commentId)
                        comment.owner?.let {
                            if (it.isEpisode()) {
                                addContentTypeAndId("EPISODE", it.id)
                            }
                        }
                        comment.replyToComment?.let { c ->
                            addPageInfo(ContentType.COMMENT, c.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * The returned provider builds its content only when the view calls it, and it renders at most
     * two replies. Example: 2 loaded replies with threadReplyCount 5 give 5 > 2, so the footer
     * reads 共5条回复 >. One reply with a count of 1 gives no footer.
     */
    private fun createRepliesProvider(comment: Comment): () -> RepliedContent {
        return {
            val first = comment.replies.firstOrNull()?.createReplyBuilder()
            val second = comment.replies.getOrNull(1)?.createReplyBuilder()
            // The count is compared with min(size, 2) because only two replies are drawn, so 3
            // loaded replies with a count of 3 still show the footer.
            val more =
                    if (comment.threadReplyCount > minOf(
                                    comment.replies.size,
                                    2
                            )
                    ) {
                        comment
                    } else {
                        null
                    }
            val moreStr = more?.let {
                "共${comment.threadReplyCount}条回复 >"
            }
            RepliedContent(first, second, moreStr)
        }
    }

    /**
     * Returns null when the reply has no author or the author has no uid.
     */
    private fun Comment.createReplyBuilder(): (SliceBuilder.() -> Unit)? {
        return this.author?.let { author ->
            author.uid?.let { authorId ->
                {
                    val color = ColorUtils.getColor(
                            context,
                            R.color.very_dark_grayish_blue_ar60
                    )
                    addClickableText(author.nickname ?: "", color) {
                        context.startRouter(
                                userUrl(
                                        authorId
                                )
                        )
                    }

                    if (isPodcasterComment()) {
                        appendSeparator(context)
                    }

                    // A deep reply whose target has an author renders as name 回复 target：text. Each
                    // name opens that user's page, and the anchor badge follows any podcaster's
                    // name. Other replies render as name：text.
                    replyToComment?.let { origin ->
                        val repliedAuthor = origin.takeIf { isDeepReply() }?.author
                        if (repliedAuthor != null) {
                            addText(" 回复 ")
                            addClickableText(
                                    repliedAuthor.nickname ?: "",
                                    color
                            ) {
                                repliedAuthor.uid?.let {
                                    userUrl(it)?.let { url ->
                                        context.startRouter(url)
                                    }
                                }
                            }

                            if (origin.isPodcasterComment()) {
                                appendSeparator(context)
                            }
                        }
                    }

                    addText("：")
                    addText(getPlainText() ?: "")
                }
            }
        }
    }

    /**
     * The separator is a space followed by the theme-tinted anchor badge.
     */
    private fun SliceBuilder.appendSeparator(context: Context) {
        addText(" ")
        addDrawable(createBadgeDrawable(context))
    }

    /**
     * mutate gives this drawable its own state, so tinting it does not recolor other uses of the
     * same resource. The badge is a square, 15dp converted to pixels.
     */
    private fun createBadgeDrawable(context: Context): Drawable = run {
        val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.ic_comment_anchor_badge
        )!!
        val color = themeColor
        val px = DimenUtils.dp2px(
                context,
                15
        )
        drawable.mutate().apply { setTint(color)
            setBounds(Rect(0, 0, px, px))
        }
    }

    /**
     * Adds text in the fixed author color that opens the author's page when tapped. Nothing opens
     * if the uid or URL is null. Used for both the name and the trailing colon.
     */
    private fun appendAuthorLink(
            it: SliceBuilder,
            author: User,
            text: String
    ) {
        val color = ColorUtils.getColor(
                it.context,
                R.color.very_dark_grayish_blue_ar60
        )
        it.addClickableText(text, color) {
            author.uid?.let { id ->
                userUrl(id)?.let { url ->
                    it.context.startRouter(url)
                }
            }
        }
    }

    /**
     * Builds the body in this order: top tag, one-time pinned tip, reply prefix, then the rendered
     * comment text. color is the themeColor captured at bind time.
     */
    private fun createContentBuilder(
            comment: Comment,
            color: Int?
    ): SliceBuilder.() -> Unit {
        return {
            // showTopTag receives the pinned flag and color, and its lambda adds a spacer.
            view.showTopTag(
                    comment.pinned,
                    color
            ) {
                addSpacer(it)
            }

            // 注意，只对置顶显示提示
            if (comment.pinned &&
                    this@CommentItemPresenter.comment?.comment?.isOwnComment() != true
            ) {
                // The tip shows once. The flag defaults to true, is set to false right after the
                // tip is shown, and is checked only for pinned comments that are not the user's
                // own.
                val persistence = PersistenceHolder.getPersistence()
                if (persistence.getWithDefault(
                                TIP_COMMENT_TOP,
                                true
                        )
                ) {
                    view.showPinnedTip()
                    persistence.put(
                            TIP_COMMENT_TOP,
                            false
                    )
                }
            }

            // 【回复】处理回复样式
            comment.replyToComment?.also {
                // Only a deep reply whose replied comment has an author gets the prefix: 回复, the
                // name, the anchor badge if that comment is a podcaster's, then a colon. Both
                // links open the replied author's page.
                val repliedAuthor = it.author.takeIf { comment.isDeepReply() }
                if (repliedAuthor != null) {
                    addText("回复")
                    appendAuthorLink(
                            this,
                            repliedAuthor,
                            " " + (repliedAuthor.nickname ?: "")
                    )

                    comment.replyToComment?.also { reply ->
                        if (reply.isPodcasterComment()) {
                            appendSeparator(context)
                        }
                    }

                    appendAuthorLink(this, repliedAuthor, "：")
                }
            }

            // 【评论内容】
            addAllFrom(
                    menuPresenter.buildCommentText(
                            textView,
                            comment,
                            color
                    )
            )
        }
    }

    /**
     * Lists every reason from ReportReasons as an item in a new action dialog.
     */
    private fun showActionSheet(wrapper: CommentWrapper) {
        view.showActionDialog {
            ReportReasons.getReasons().forEach {
                performMenuAction(
                        this,
                        wrapper,
                        it
                )
            }
        }
    }

    /**
     * The value from setAuthorMuted is stored as pinner.enabled, which also decides whether the
     * pin item is offered next time. The wrapper is then pinned or unpinned to match isPinned.
     * Nothing happens without a pinner.
     */
    private fun updateLike(
            wrapper: CommentWrapper,
            isPinned: Boolean,
            muted: Boolean
    ) {
        pinner?.apply {
            enabled = muted
            togglePin(wrapper, isPinned)
        }
    }

    /**
     * Rollback: the opposite of the attempted state, with the count from before the attempt.
     */
    private fun onLikeFailed(target: Boolean, prevCount: Int) {
        applyLikeState(!target, prevCount)
    }

    /**
     * Writes liked and a count clamped at zero into the currently bound wrapper through the
     * pinner. Callers make sure comment is set.
     */
    private fun applyLikeState(
            target: Boolean,
            prevCount: Int
    ) {
        pinner?.updateComment(
                comment!!
        ) {
            it.comment.liked = target
            it.comment.likeCount = maxOf(0, prevCount)
        }
    }

    /**
     * Runs on the handler's next turn and passes the row position to host.onIndexSelected.
     */
    private fun onPostVisible(position: Int) {
        host.onIndexSelected(position)
    }

    companion object {
        /**
         * Preference key for the pinned tip. True or missing means the tip has not been shown yet.
         */
        private const val TIP_COMMENT_TOP = "popup_tip_comment_top"
    }
}
