/*
 * Binds one comment card. Slice-built text goes into an ExpandableText collapser, and the card
 * also shows the author, the like state, reply previews and a pinned tag, and opens dialogs, the
 * share screen and routes from its views. The collapser's callback updates the toggle label and
 * forwards each state to the listener given to setOnCollapseStateChanged. One highlight colour,
 * bgColor, is shared by the flash, the action dialog and the ripple background, so
 * setHighlightColor changes what all of them show. Dialogs, toasts and routes take their context
 * from child views of the same binding.
 */
package io.belvinor.android.podcast.app.comment.card

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.CommentViewHolderBinding
import io.belvinor.android.podcast.app.comment.view.CommentContentView
import io.belvinor.android.podcast.app.comment.view.RepliedContent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addCurrentPlayingInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.buildTrackBytes
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.model.wrapper.model.CollapseState
import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.sso.common.card.view.ShareImgActivity
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.popuptip.buildPopupTip as showPopupTip
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.measureWidth
import io.belvinor.android.podcast.utils.view.playIfNotAnimating
import io.belvinor.android.podcast.utils.view.setRippleColor
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.podcast.utils.view.dialog.showChoiceDialog
import io.belvinor.android.podcast.utils.view.dialog.showTextDialog
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.viewIf
import io.belvinor.android.widget.slicetext.SliceTextHelper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter

/**
 * The expandable flag is only handed to ExpandableText and is not kept by this class.
 */
class CommentCardView(
    private val binding: CommentViewHolderBinding,
    expandable: Boolean
) : CommentContentView {

    private val avatarView = binding.ivAvatar
    private val screenNameView = binding.stvScreenName
    private val subtitleView = binding.tvAuthorSubtitle
    private val likeAnimView = binding.ltLike
    private val likeCountView = binding.tvLikeCount
    private val contentView = binding.stvContent
    private val repliedLayout = binding.layReplied
    private val topTagView = binding.tvTopTag
    private val collapseView = binding.tvToggleCollapse

    /**
     * The callback reads stateListener only when it fires, so a listener set later through
     * setOnCollapseStateChanged is still reached; until then the safe call skips it. The toggle label stays
     * hidden while the state is INVALID.
     */
    private val collapser = ExpandableText(contentView, expandable) { state ->
        collapseView.viewIf { state != CollapseState.INVALID }?.text =
            if (state == CollapseState.COLLAPSED) "展开" else "收起"
        stateListener?.invoke(state)
    }

    private var stateListener: ((CollapseState) -> Unit)? = null

    /**
     * This highlight colour is reused by the flash, the ripple and the choice dialog, so
     * setHighlightColor changes all three.
     */
    private var bgColor = binding.getContext().getColorCompat(R.color.bright_cyan)

    /**
     * Replaces any solid highlight with the ripple background, reading bgColor at the moment it
     * runs.
     */
    private fun ConstraintLayout.resetBackground() {

        setRippleColor(bgColor)
    }

    // Shows the highlight colour briefly, then restores the ripple background.
    private fun ConstraintLayout.flashBackground() {
        setBackgroundColor(bgColor)
        // The restore runs 500 ms later and uses whatever bgColor holds then, so a colour set
        // during the flash is the one restored.
        postDelayed({
            resetBackground()
        }, 500L)
    }

    override fun applySliceText(
        slicesSetterBuilder: SliceBuilder.() -> Unit,
        spannableBlock: SpannableStringBuilder.(view: TextView) -> Unit,
        collapseState: CollapseState
    ) {

        // Slices are built against contentView, turned into text and copied into a fresh
        // SpannableStringBuilder, so spannableBlock can add spans with the view at hand.
        val s = SliceTextHelper.run {
            SliceBuilder(contentView).apply(slicesSetterBuilder).getSlices().buildText()
        }.let {
            SpannableStringBuilder().apply {
                append(it)
                spannableBlock.invoke(this, contentView)
            }.also { contentView.text = it }
        }.toString()

        // The caller's collapseState is passed through, so a rebound card can come back collapsed
        // or expanded as before.
        collapser.bindText(s, collapseState)
    }

    override fun bindScreenName(slicesSetterBuilder: SliceBuilder.() -> Unit) {
        screenNameView.buildSlices(slicesSetterBuilder)
    }

    /**
     * Returns whatever the collapser reports for the toggle; the label and listener update through
     * the collapser's callback.
     */
    override fun toggleCollapse(): Boolean {
        return collapser.toggleCollapse()
    }

    /**
     * Page names are resolved from the like animation view.
     */
    override fun getPageNames(): Pair<PageName, PageName> =
        likeAnimView.getPageNamesOfView()

    override fun setOnCollapseStateChanged(listener: (CollapseState) -> Unit) {
        stateListener = listener
    }

    override fun playLikeAnimation() {
        likeAnimView.playAnimation()
    }

    /**
     * Besides storing the colour, this resets the ripple at once, which also ends a solid
     * highlight left by showActionDialog.
     */
    override fun setHighlightColor(color: Int) {
        this.bgColor = color
        binding.root.setRippleColor(this.bgColor)
    }

    override fun shareComment(comment: CommentWrapper, eid: String) {
        // If no activity can be found from the avatar view, nothing is started.
        avatarView.findActivityFromView()?.let { act ->
            act.startActivity(Intent().also {
                it.setClass(act, ShareImgActivity::class.java)
                // The share screen gets the comment as JSON plus tracking bytes holding the
                // comment's content id, the activity's page names and the current playing info.
                it.putExtra("share_comment_card", comment.comment.toJsonString())
                it.putExtra(
                    "key_share_event_byte_array",
                    buildTrackBytes {
                        addContentInfo(ContentType.COMMENT, comment.comment.id)
                        addPageNames(act.getPageNames())
                        addCurrentPlayingInfo()
                    }
                )
            })
        }
    }

    /**
     * Only the positive button runs yesCallback; cancel just closes the dialog.
     */
    override fun showConfirmDialog(tipMsg: String, yesCallback: () -> Unit) {
        binding.getContext().showTextDialog(
            message = tipMsg
        ) {
            setNegativeText(R.string.cancel)
            setPositiveText(R.string.utils_ok)
            setPositiveListener(yesCallback)
        }
    }

    /**
     * Liked counts are drawn red, others in the translucent grey colour.
     */
    override fun setLikeState(isLiked: Boolean, count: Int) {
        likeCountView.setTextColor(
            likeAnimView.context.getColorCompat(
                if (isLiked) {
                    R.color.bright_red
                } else {
                    R.color.very_dark_grayish_blue_alpha_4c
                }
            )
        )
        likeCountView.text = count.toString()
        likeAnimView.apply {
            // A liked state plays the animation up to progress 1f unless it is already running. An
            // unliked state cancels it and resets progress to 0 so the first frame shows.
            if (isLiked) {
                playIfNotAnimating(1f)
            } else {
                cancelAnimation()
                progress = 0f
            }
        }
    }

    /**
     * The theme colour applies to the "more replies" label and the collapse toggle label.
     */
    override fun setThemeColor(color: Int) {
        binding.tvMoreReplied.setTextColor(color)
        collapseView.setTextColor(color)
    }

    override fun showActionDialog(block: ChoiceListBuilder.() -> Unit) {

        // The card stays highlighted while the dialog is open. On dismiss, setHighlightColor restores
        // the ripple with the same colour.
        binding.root.setBackgroundColor(bgColor)
        // The dialog has no title. Its dismiss callback passes bgColor back through
        // setHighlightColor, which turns the solid colour back into the ripple.
        repliedLayout.context.showChoiceDialog(
            null,
            dismissCallback = {

                setHighlightColor(bgColor)
            }, block = block
        )
    }

    override fun openRoute(path: String) {
        avatarView.context.startRouter(
            path
        )
    }

    override fun showToast(msg: String) {
        repliedLayout.context.showToast(msg)
    }

    override fun flashBackground() {
        // Posting queues the flash on the root view's message queue instead of running it during
        // the caller's work.
        binding.root.post {
            binding.root.flashBackground()
        }
    }

    override fun showPinnedTip() {
        // The tip stays for 5000 ms and outside touches do not dismiss it.
        topTagView.showPopupTip {

            content = "主播置顶了这条评论"
            gravity = topTagView.context.dpToPx(8)
            isOutsideTouchable = false
            duration = 5000L
        }
    }

    override fun showRepliedContent(block: (() -> RepliedContent)?) {

        // A null block becomes an all-null RepliedContent, which hides the whole replied layout.
        val s = block?.invoke() ?: RepliedContent(null, null, null)
        val first = s.firstSetterBlock
        val second = s.secondSetterBlock
        val more = s.moreStr
        val realFirst = first != null
        val realSecond = second != null
        val realMore = more != null

        // The layout shows if any of the three parts exists. For example, with only moreStr set,
        // the layout is visible, both reply lines are hidden and tvMoreReplied shows the text.
        if (repliedLayout.viewIf { realFirst || realSecond || realMore } != null) {

            // The non-null assertions are only reached when viewIf's condition has confirmed the
            // block is present.
            binding.stvReplied1.viewIf { realFirst }?.buildSlices(first!!)
            binding.stvReplied2.viewIf { realSecond }?.buildSlices(second!!)
            binding.tvMoreReplied.viewIf { realMore }?.text = more
        }
    }

    override fun showTopTag(
        visible: Boolean, tintColor: Int?, showCallback: (offsetXOnScreen: Int) -> Unit
    ) {
        // When visible, the tag gets a rounded fill in tintColor, or the default theme colour if
        // that is null.
        topTagView.viewIf { visible }?.apply {
            ShapeBackgrounds
                .roundRectFillAttr(tintColor ?: context.getColorCompat(R.color.default_theme_color))
                .setRadiusRes(R.dimen.c_default_corner_radius)
                .apply(this)
            with(topTagView) {
                measureWidth().let {

                    // The callback receives the measured tag width plus 4dp. For example, a 120 px
                    // tag at density 2 gives 120 + 8 = 128.
                    showCallback(it + context.dpToPx(4))
                }
            }
        }
    }

    /**
     * The result of load2 is ignored, so the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun bindAuthor(avatarUrl: String?, authorSubtitle: String) {
        // The avatar is loaded as a circle-cropped bitmap, and the placeholder shows until it
        // arrives or when avatarUrl is null.
        avatarView.load2<Bitmap>(avatarUrl) {
            circleCrop()
            placeholder(R.drawable.placeholder_avatar)
        }
        subtitleView.text = authorSubtitle
    }
}
