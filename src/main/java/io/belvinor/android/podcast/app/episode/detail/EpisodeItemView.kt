/*
 * Adapts one studio episode row, held in a ViewHolderStudioEpisodeBinding, to the EpisodeEditView
 * calls a presenter makes: each override writes text, visibility, tint or enabled state onto the
 * cached child views. The mutable themeColor field holds the current tint; applyThemeColor sets it
 * and repaints icons, texts and backgrounds, and showEpisodeFlags is the caller that switches it
 * between the passed color and gray. Several methods dim and block the same views through
 * setViewEnabled, so whichever call runs last decides a view's state. The options sheet turns user
 * choices into EpisodeEditPresenter calls.
 */
package io.belvinor.android.podcast.app.episode.detail

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.podcast.cosmos.R
import com.airbnb.lottie.SimpleColorFilter
import io.belvinor.android.podcast.app.binding.ViewHolderStudioEpisodeBinding
import io.belvinor.android.podcast.app.episodeedit.api.EditView
import io.belvinor.android.podcast.app.editor.dialog.PilotEditDialog
import io.belvinor.android.podcast.app.share.shareEpisode
import io.belvinor.android.podcast.app.episode.edit.contract.EpisodeEditPresenter
import io.belvinor.android.podcast.app.episode.edit.contract.EpisodeEditView
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.isInitialized
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.text.formatCapped as formatCappedOrDefault
import io.belvinor.android.podcast.utils.text.formatWan
import io.belvinor.android.podcast.utils.popuptip.postPopup
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.dialog.OptionSheet
import io.belvinor.android.podcast.utils.view.dialog.showAlertDialogById
import io.belvinor.android.podcast.utils.view.dialog.showMultiChoiceSheet
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.setEnabledWithAlpha
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillAttr
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillColor
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.color.blend
import io.belvinor.android.sdk.ktx.dimen.dpToPx as dpToPixel
import io.belvinor.android.sdk.ktx.content.getColor
import io.belvinor.android.sdk.ktx.view.visibleIf as findViewIf
import router.startRouter as openRouter

class EpisodeItemView(binding: ViewHolderStudioEpisodeBinding) : EpisodeEditView {

    private val layContent = binding.layRoot
    private val ivLogo = binding.ivLogo
    private val tvPrivate = binding.tvPrivate
    private val tvReviewing = binding.tvReviewing
    private val tvReject = binding.tvReject
    private val tvEpiLocked = binding.tvEpiLocked
    private val tvEpiTitle = binding.tvEpiTitle
    private val tvInfo = binding.tvInfo
    private val tvDescription = binding.tvDescription
    private val tvAddEpiSummary = binding.tvAddEpiSummary
    private val tvPlayCount = binding.tvPlayCount
    private val layBottom = binding.layBottom
    private val ivShare = binding.ivShare
    private val ivShownote = binding.ivShownote
    private val layComment = binding.layComment.root
    private val ivComment = binding.layComment.ivComment
    private val tvCommentCount = binding.layComment.tvCommentCount
    private val tvCommentInfoCount = binding.tvCommentInfoCount
    private val ivMore = binding.ivMore
    private val playView = binding.playView

    /**
     * Starts at the default theme color and is replaced on every applyThemeColor call.
     */
    private var themeColor = getColor(binding.getContext(), R.color.default_theme_color)

    /**
     * Views that showEpisodeFlags dims together when the episode is not published.
     */
    private val selectableViews = listOf<View>(layComment, ivShownote, tvAddEpiSummary)
    /**
     * Views dimmed only when showEpisodeFlags gets disableClickable; nothing in this class sets
     * ivLogo or tvEpiTitle back to enabled afterwards.
     */
    private val clickableViews = listOf<View>(ivLogo, tvEpiTitle, tvAddEpiSummary, layComment, ivShownote)

    /**
     * A disabled view shows at half alpha and stops being clickable; enabling restores full alpha.
     */
    private fun setViewEnabled(view: View, enable: Boolean) {
        view.alpha = if (enable) 1f else 0.5f
        view.isClickable = enable
    }

    /**
     * The field is written first so later reads of themeColor, such as the tint filters below, use
     * the new color.
     */
    private fun applyThemeColor(@ColorInt c: Int) {
        themeColor = c
        ivLogo.setColorFilter(themeColor)
        tvAddEpiSummary.setTextColor(themeColor)
        ColorStateList.valueOf(themeColor).apply {
            TextViewCompat.setCompoundDrawableTintList(tvAddEpiSummary, this)
        }
        ivShare.setColorFilter(themeColor)
        ivShownote.setColorFilter(themeColor)
        ivComment.setColorFilter(themeColor)
        tvCommentCount.setTextColor(themeColor)
        ivMore.setColorFilter(themeColor)
        // A fresh drawable is loaded from resources and given a blended filter before it becomes
        // the bottom bar's background.
        layBottom.background = ResourcesCompat
                .getDrawable(layBottom.resources, R.drawable.bg_square_vh_bottom, null)
                ?.also {
                    it.colorFilter = SimpleColorFilter(blend(themeColor, .03f))
                }
        roundRectFillAttr(blend(themeColor, .05f))
                .withDefaultCornerRadius()
                .applyTo(tvAddEpiSummary)
    }

    /**
     * Only forwards to applyColorFilters.
     */
    private fun OptionSheet.Choice.applyCommonStyle(context: Context, disable: Boolean) {
        applyColorFilters(context, disable)
    }

    // Disabled choices are not clickable and drawn with faded tint and text colors.
    private fun OptionSheet.Choice.applyColorFilters(context: Context, disable: Boolean) {
        enabled = !disable
        getColor(context, R.color.bright_cyan)
                .let {
                    if (disable) blend(it, .3f) else it
                }
                .also(::setTintRes)

        getColor(context, R.color.utils_very_dark_violet)
                .let {
                    if (disable) blend(it, .3f) else it
                }
                .also(::setTextColorRes)
    }

    /**
     * Each choice's click handler calls back into the presenter; choices styled through
     * applyCommonStyle become disabled when disabledByLocked is true.
     */
    override fun showEpisodeMenu(disabledByLocked: Boolean, ew: EpisodeWrapper, presenter: EpisodeEditPresenter) {

        val context = ivMore.context

        (
                context.showMultiChoiceSheet {

                    setTitleRes(R.string.more_opt)

                    addChoice {
                        setTitleResId(R.string.edit_profile)
                        setIconRes(R.drawable.ic_system_action_sheet_pilot_edit)
                        applyCommonStyle(context, disabledByLocked)
                        setOnClickAction { presenter.onEditProfile() }
                    }
                    addChoice {
                        setTitleResId(R.string.edit_audio)
                        setIconRes(R.drawable.ic_system_action_sheet_pilot_edit)
                        applyCommonStyle(context, disabledByLocked)
                        setOnClickAction { presenter.onOpenRecorder() }
                    }
                    addChoice {
                        // The title is chosen once, when the sheet is built, from
                        // presenter.isPublic().
                        val isPrivate = presenter.isPublic()
                        setTitleResId(if (isPrivate) R.string.pilot_transform_to_private else
                            R.string.pilot_transform_to_public)
                        setIconRes(R.drawable.ic_system_action_sheet_pilot_private)
                        // Also disabled when ew.isInitialized() is true, even if the episode is
                        // not locked.
                        applyCommonStyle(context, disabledByLocked || ew.isInitialized())

                        setOnClickAction {
                            // isPublic is read again at click time, so the branch follows the
                            // presenter's state at the moment of the tap, not when the sheet was
                            // built.
                            if (presenter.isPublic()) {
                                ivMore.context.showAlertDialogById(
                                        R.string.pilot_episode_public_2_private_tip_title,
                                        R.string.pilot_episode_public_2_private_tip_desc
                                ) {
                                    // The toggle runs only if the user confirms the alert;
                                    // dismissing it leaves privacy unchanged.
                                    setPositiveListener {
                                        presenter.onTogglePrivacy()
                                    }
                                }
                            } else {
                                presenter.onTogglePrivacy()
                            }
                        }
                    }
                    // The delete choice gets its red colors directly and skips applyCommonStyle,
                    // so disabledByLocked does not disable it.
                    addChoice {
                        setTitleResId(R.string.delete_episode)
                        setTextColorRes(getColor(context, R.color.very_soft_red_e7))
                        setIconRes(R.drawable.ic_system_action_sheet_pilot_delete)
                        setTintRes(getColor(context, R.color.very_soft_red_e7))
                        setOnClickAction { presenter.onDeletePilotEpisode() }
                    }
                }).showSafely()
    }

    override fun openLink(path: String) {
        layContent.context.openRouter(path)
    }

    override fun showEpisodeFlags(
            themeColor: Int,
            disableClickable: Boolean,
            notPublished: Boolean,
            disableComment: Boolean
    ) {
        // The red rounded fill is applied only when findViewIf returns the view, which depends on
        // notPublished.
        tvEpiLocked.findViewIf {
            notPublished
        }?.let {
            roundRectFillColor(R.color.very_soft_red_e7_ar20)
                    .setRadius(2f)
                    .applyTo(it)
        }

        if (notPublished) {
            // applyThemeColor sets the field to gray and tints every themed view with it.
            applyThemeColor(getColor(layContent.context, R.color.c_gary))
            // Inside this method the themeColor parameter shadows the field, so this re-tints
            // ivMore with the caller's color, overriding the gray just applied.
            ivMore.setColorFilter(themeColor)

            selectableViews.forEach {
                setViewEnabled(it, false)
            }
        } else {
            // Here themeColor is the parameter, so the passed color becomes the new field value.
            applyThemeColor(themeColor)
            setViewEnabled(tvAddEpiSummary, true)

            // Show notes and comments share the disableComment flag, while the summary prompt is
            // always re-enabled in this branch.
            setViewEnabled(ivShownote, !disableComment)
            setViewEnabled(layComment, !disableComment)
        }

        // Runs after both branches, so when disableClickable is true it overrides any re-enabling
        // done above for views in clickableViews.
        if (disableClickable) {
            clickableViews.forEach {
                setViewEnabled(it, false)
            }
        }
    }

    override fun setCounts(playCount: Int, commentCount: Int) {
        // The play count goes through formatWan, while tvCommentInfoCount below shows the raw
        // number.
        tvPlayCount.text = playCount.formatWan()
        ivComment.setImageResource(if (commentCount > 0)
            R.drawable.ic_single_episode_comment else R.drawable.ic_single_episode_comment_full)
        // The text is set only when findViewIf returns the view for commentCount above zero; for
        // zero the previous text is left as it was.
        tvCommentCount.findViewIf {
            commentCount > 0
        }?.text = commentCount.formatCappedOrDefault()
        tvCommentInfoCount.text = commentCount.toString()
    }

    override fun setDraftEnabled(isDraft: Boolean) {
        // The rounded fill is applied to tvReject only when findViewIf returns it for isDraft.
        tvReject.findViewIf { isDraft }?.let {
            roundRectFillColor(R.color.c_dark_grayish_blue_ar08)
                    .setRadius(2f)
                    .applyTo(it)
        }
    }

    override fun findTipView(ew: EpisodeWrapper): EditView {
        // A new PilotEditDialog is created on every call just to build the view.
        return PilotEditDialog().createView(layContent.context, ew)
    }

    /**
     * Enabling sharing toggles playView through setViewEnabled.
     */
    override fun setShareEnabled(enabled: Boolean) {
        setViewEnabled(playView, enabled)
    }

    override fun setPilotMode(isPilot: Boolean) {
        // INVISIBLE keeps each view's layout space, and the two views always take opposite
        // visibility.
        tvPrivate.visibility = if (isPilot) View.VISIBLE else View.INVISIBLE
        ivLogo.visibility = if (isPilot) View.INVISIBLE else View.VISIBLE
    }

    override fun setRecordable(enabled: Boolean) {
        // Toggles ivShare through the same alpha and clickable rule.
        setViewEnabled(ivShare, enabled)
    }

    override fun showTipWithAction(content: String, task: () -> Unit) {
        // The popup is anchored to the add-summary prompt and runs task when clicked.
        tvAddEpiSummary.postPopup {
            setContent(content)
            gravity = tvAddEpiSummary.context.dpToPixel(13)
            onClick(task)
            // The preference key is written as false each time this popup is configured.
            PersistenceHolder.instance.put("show_record_studio_eidt_card_tip", false)
        }
    }

    override fun setDeletable(enabled: Boolean) {
        // tvReviewing gets its rounded fill only when findViewIf returns it for enabled.
        tvReviewing.findViewIf {
            enabled
        }?.let {
            roundRectFillColor(R.color.c_dark_grayish_blue_ar08)
                    .setRadius(2f)
                    .applyTo(it)
        }
    }

    override fun setMetaText(text: String) {
        tvInfo.text = text
    }

    override fun onEditEpisode(ew: EpisodeWrapper) {
        // Sharing happens only when getEid returns non-null. Otherwise the call does nothing.
        ew.getEid()?.let {
            ivShare.shareEpisode(it)
        }
    }

    override fun setAllowComments(enable: Boolean) {
        // Uses setEnabledWithAlpha at 0.5 rather than setViewEnabled, so layComment can also be
        // changed by showEpisodeFlags through the other helper.
        layComment.setEnabledWithAlpha(enable, 0.5f)
    }

    override fun bindEpisode(ew: EpisodeWrapper) {
        playView.bindEpisode(ew)
    }

    override fun setTitleAndShownotes(title: String, text: String) {
        tvEpiTitle.text = title
        tvDescription.text = text

        // The prompt to add a summary is visible only when the show-notes text is empty; any
        // non-empty text hides it.
        tvAddEpiSummary.isVisible = text.isEmpty()
    }
}
