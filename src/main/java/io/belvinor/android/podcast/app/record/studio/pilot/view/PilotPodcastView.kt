/*
 * Drives the pilot studio screen from one PilotStudioBinding by implementing PodcastPageActions.
 * sharePodcast fills the header from a Podcast: cover, title, a subscriber and expectation line,
 * and an optional tint colour. openPilot builds a three-choice bottom sheet whose choices call
 * back into the presenter. The other overrides each do one small thing: route a path, scroll the
 * list, toggle labels, show a confirmation or launch dialog, or close the activity. Several
 * overrides do something other than their names suggest, so read each body before calling it.
 */
package io.belvinor.android.podcast.app.record.studio.pilot.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import router.startRouter
import io.belvinor.android.podcast.app.binding.MultiChoicesBottomSheetBinding
import io.belvinor.android.podcast.app.binding.PilotStudioBinding
import io.belvinor.android.podcast.app.episodeedit.api.EditView
import io.belvinor.android.podcast.app.editor.dialog.PilotEditDialog
import io.belvinor.android.podcast.app.pilot.view.PilotLaunchDialog
import io.belvinor.android.podcast.app.pilot.showDeletePilotDialog
import io.belvinor.android.podcast.app.share.createDraftBackground
import io.belvinor.android.podcast.app.studio.podcast.pilot.contract.PilotPresenterContract as PilotPresenter
import io.belvinor.android.podcast.app.podcaster.detail.view.PodcastPageActions
import io.belvinor.android.podcast.app.share.sharePodcast
import io.belvinor.android.podcast.app.share.updateDraftIndicator
import io.belvinor.android.podcast.model.isInitialized
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.format.showToast as toast
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.dialog.OptionSheet
import io.belvinor.android.podcast.utils.view.dialog.multiChoicesDialog
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.podcast.utils.view.setEnabledWithAlpha
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.applyOvalColor
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.applyOvalColorRes
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.graphics.withAlpha as withAlphaValue

class PilotPodcastView(private val binding: PilotStudioBinding) : PodcastPageActions {

    /**
     * Views are read from the binding once, at construction, so the binding must already be
     * inflated when this class is created.
     */
    private val contentLayout = binding.container
    private val backButton = binding.ivBack
    private val coverImage = binding.ivPodCover
    private val podcastText = binding.podcast
    private val infoText = binding.info
    private val pendingText = binding.pending
    private val shareButton = binding.ivShare
    private val moreButton = binding.ivMore
    private val lockText = binding.lock
    private val recordButton = binding.ivRecord
    private val episodeList = binding.epiList
    private val rejectText = binding.reject
    private val draftIndicator = binding.ivDraftIndicator

    /**
     * Nothing is toasted here. The path goes to startRouter on the cover image's context.
     */
    override fun showToast(path: String) {
        coverImage.context.startRouter(path)
    }

    /**
     * Despite the name, this hides no progress indicator.
     */
    override fun hideProgress() {
        // moves the episode list back to its first item
        episodeList.scrollToPosition(0)
    }

    /**
     * The Int is passed unchanged to the helper imported as toast on the binding's context.
     */
    override fun showCount(size: Int) {
        binding.context.toast(size)
    }

    /**
     * Init takes priority over the other flags: when init is true, only the lock label shows and
     * pending, reject and info are all hidden. For example, pending=true, reject=false and
     * init=false shows pending and hides info, while all false shows only info. Share only changes
     * the share button's enabled state and alpha.
     */
    override fun updateTipsVisibility(
        init: Boolean, pending: Boolean, reject: Boolean, share: Boolean
    ) {
        pendingText.isVisible = pending && !init
        rejectText.isVisible = reject && !init
        shareButton.setEnabledWithAlpha(share)
        lockText.isVisible = init
        infoText.isGone = pending || reject || init
    }

    override fun openPodcast(podcast: Podcast) {
        // If pid is null, nothing happens.
        podcast.pid?.let(binding.root::sharePodcast)
    }

    override fun finish() {
        // If the binding has no activity, this is a no-op.
        binding.activity?.finish()
    }

    @SuppressLint("SetTextI18n")
    override fun openPilot(
        pilot: Podcast,
        actions: PilotPresenter
    ) {
        // The local binding shadows the class field and holds only the sheet's layout.
        val context = moreButton.context
        val binding = context.getInflater().let {
            // Inflating against a throwaway frame with attachToRoot false gives the root layout
            // params without attaching it, so the dialog can take it.
            MultiChoicesBottomSheetBinding.inflate(it, createFrame(context), false)
        }
        context.multiChoicesDialog(binding.root) {
            // buildOptions runs inside the sheet's builder lambda, where this is the OptionSheet.
            buildOptions(this, pilot, context, actions)
        }.showSafely()
    }

    private fun buildOptions(
        sheet: OptionSheet,
        pilot: Podcast,
        context: Context,
        actions: PilotPresenter
    ) {
        // Removed pilots disable the edit choice. The graduate choice is disabled when the pilot
        // is removed or initialized. For example, isRemoved=false and isInitialized=true leaves
        // edit enabled but graduate disabled.
        val removing = pilot.isRemoved
        val graduating = removing || pilot.isInitialized
        sheet.apply {
            setTitleRes(R.string.more_opt)

            addChoice {
                setTitleResId(R.string.edit_podcast_profile)
                setIconRes(R.drawable.ic_system_action_sheet_pilot_edit)
                applyColors(context, removing)
                // The edit choice calls onSubscribeClick and the graduate choice calls
                // onOpenDetail, not methods named after their titles.
                setOnClickAction { actions.onSubscribeClick() }
            }

            addChoice {
                setTitleResId(R.string.turn_positive)
                setIconRes(R.drawable.ic_system_action_sheet_pilot_graduate)
                applyColors(context, graduating)
                setOnClickAction { actions.onOpenDetail() }
            }

            // The delete choice never calls applyColors, so it stays enabled and red whatever the
            // pilot's state.
            addChoice {
                setTitleResId(R.string.delete_podcast)
                setTextColorRes(context.getColorCompat(R.color.very_soft_red_e7))
                setIconRes(R.drawable.ic_system_action_sheet_pilot_delete)
                setTintRes(context.getColorCompat(R.color.very_soft_red_e7))
                setOnClickAction { actions.onDeleteClick() }
            }
        }
    }

    /**
     * Sets enabled from disabled. When disabled, it passes both the cyan tint and the dark text
     * colour through withAlpha(0.3f) before applying them.
     */
    private fun OptionSheet.Choice.applyColors(context: Context, disabled: Boolean) {
        enabled = !disabled
        var tint = context.getColorCompat(R.color.bright_cyan)
        var color = context.getColorCompat(R.color.utils_very_dark_violet)
        if (disabled) {
            tint = tint.withAlpha(0.3f)
            color = color.withAlpha(0.3f)
        }
        setTintRes(tint)
        setTextColorRes(color)
    }

    @SuppressLint("SetTextI18n")
    override fun sharePodcast(pilot: Podcast) {
        // thumbnailUrl may be null. The corner radius is 3dp converted to pixels, which matches
        // the placeholder drawable's name.
        coverImage.load(pilot.image?.thumbnailUrl) {
            val context = coverImage.context
            val size = context.dpToPx(3)
            it.transform(RoundedCornersTransformation(size.toFloat()))
            it.placeholder(R.drawable.placeholder_corner_3)
        }

        podcastText.text = pilot.title
        // The info line is the subscriber count plus the expectation suffix. For example, 120
        // subscribers and 5 expectations give "120订阅·5次看好". With a null pilot.pilot or a count of
        // 0, it is just "120订阅".
        val listeners = "${pilot.subscriptionCount}订阅"
        val expectation = pilot.pilot?.expectationCount ?: 0
        val expectText = if (expectation > 0) "·${expectation}次看好"
        else ""
        infoText.text = "$listeners$expectText"

        // With no dark colour, the icons keep their tint and the background is unchanged.
        // toColorInt throws on a string it cannot parse.
        pilot.color?.dark?.toColorInt()?.let { color ->
            backButton.setColorFilter(color)
            shareButton.setColorFilter(color)
            moreButton.setColorFilter(color)
            // The share and more circles share one translucent copy of the same colour, built with
            // alpha 26.
            val alphaColor = color.withAlphaValue(26)
            applyOvalColor(shareButton, alphaColor)
            applyOvalColor(moreButton, alphaColor)

            contentLayout.background = createDraftBackground(color)
        }
        // The draft indicator is refreshed whether or not a colour was applied.
        updateDraftIndicator(pilot, draftIndicator)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Only recolours the record button's oval: red while refreshing, c_gary otherwise.
        applyOvalColorRes(recordButton,
            if (refreshing) R.color.very_soft_red_e7 else R.color.c_gary
        )
    }

    override fun showEmptyState() {
        // An empty state closes the screen instead of showing anything.
        finish()
    }

    override fun afterLoginSuccess(action: () -> Unit) {
        // Shows a delete confirmation. The action runs only on the positive button, and cancel
        // does nothing.
        binding.context.yesOrNoDialog(R.string.whether_delete_title, R.string.delete_episode_desc) {
            negativeText = R.string.cancel
            positiveText = R.string.sure
            onPositive(action)
        }
    }

    override fun createPodcastState(pilot: Podcast): EditView {
        // A new PilotEditDialog is created on every call.
        return PilotEditDialog().createView(backButton.context, pilot)
    }

    override fun setOnClosed(action: () -> Unit) {
        binding.context.showDeletePilotDialog(action)
    }

    override fun openUrl(id: String) {
        // The id is handed to a new PilotLaunchDialog, not opened as a URL here.
        PilotLaunchDialog().show(backButton.context, id)
    }

    override fun openEditPodcast(pilot: Podcast) {
        // Only the draft indicator is refreshed. The header and text are left as they are.
        updateDraftIndicator(pilot, draftIndicator)
    }
}
