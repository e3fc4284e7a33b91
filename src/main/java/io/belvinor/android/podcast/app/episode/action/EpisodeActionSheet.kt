/*
 * Builds and shows a bottom sheet for one episode: a header with podcast art and titles, then a
 * row for each supported entry in the ActionSheetConfig, then a cancel button. show() inflates the
 * layout, binds the header, walks config.actions turning ActionWrapper entries into rows and
 * EpisodeActionHelper markers into dividers, then creates a SortToggleDialog and stores it in the
 * dialog field. Click handlers registered earlier read that field only when they fire, so they
 * dismiss whichever dialog show() created. A row tap posts any toast, the presenter call and the
 * wrapper's listener on the row view, and dismisses the sheet at once when dismissOnClick is set.
 */
package io.belvinor.android.podcast.app.episode.action

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import app.podcast.cosmos.R
import com.bumptech.glide.RequestBuilder
import com.jakewharton.rxbinding4.view.clicks
import io.belvinor.android.podcast.app.binding.LayoutEpisodeMoreBsdBinding
import io.belvinor.android.podcast.app.binding.LayoutEpisodeMoreItemBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeMenuPresenter
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.glide.roundRect
import io.belvinor.android.podcast.model.commentCount
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastTitle
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.hasCommentPage
import io.belvinor.android.podcast.model.hasShare
import io.belvinor.android.podcast.model.isCollected
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.setAlphaByState
import io.belvinor.android.podcast.utils.view.activity.inflate
import io.belvinor.android.podcast.utils.view.dialog.SortToggleDialog
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet
import io.belvinor.android.sdk.glide.load2
import router.startRouter

/**
 * Use for show an episode action sheet.
 */
class EpisodeActionSheet(
    private val context: Context,
    private val config: ActionSheetConfig,
    private val presenter: EpisodeMenuPresenter,
    private val episodeWrapper: EpisodeWrapper,
    @ColorInt
    private val iconTint: Int?
) {

    /**
     * Null until show() builds the sheet; handlers use dialog?. so a tap before assignment simply
     * does nothing.
     */
    private var dialog: ElegantBottomSheet? = null

    /**
     * Passed to load2 to configure the header image request with a corner placeholder and
     * roundRect(…, 3) using the image view's context.
     */
    private class GlideCornerLoader(
        private val binding: LayoutEpisodeMoreBsdBinding
    ) : (RequestBuilder<Bitmap>) -> Unit {

        override fun invoke(builder: RequestBuilder<Bitmap>) {
            with(builder) {
                placeholder(R.drawable.placeholder_corner_3)
                roundRect(binding.ivPodcast.context, 3)
            }
        }
    }

    /**
     * Set as the dialog's slideListener; copies each value it receives straight into the top
     * shadow's alpha.
     */
    private class AlphaSetter(
        private val binding: LayoutEpisodeMoreBsdBinding
    ) : (Float) -> Unit {

        override fun invoke(value: Float) {
            binding.vTopShadow.alpha = value
        }
    }

    private fun addActionItem(
        layout: LinearLayout,
        actionWrapper: ActionWrapper
    ) {
        // A type that resolveActionRes does not know yields null, so no row at all is inflated for
        // it.
        resolveActionRes(actionWrapper.action)?.let {
            // Attaching to the parent appends rows to the LinearLayout in the same order as
            // config.actions.
            val itemBinding = LayoutEpisodeMoreItemBinding.inflate(
                context.inflater,
                layout,
                true
            )

            with(itemBinding) {
                actionIcon.setImageResource(it.iconRes)
                actionIcon.setColorFilter(resolveTintColor())

                actionTitleText.setText(it.textRes)
                // Only COMMENT sets a description, for example "(12)" for 12 comments; null leaves
                // it empty.
                actionDescText.text = it.descText

                // Disabled rows get no click subscription, so tapping them does nothing; they are
                // only dimmed.
                if (it.enable) {
                    itemBinding.root.clicks()
                        .subscribe {
                            dispatchAction(actionWrapper, itemBinding.root)
                        }
                } else {
                    itemBinding.root.setAlphaByState(false)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun addCancelButton(binding: LayoutEpisodeMoreBsdBinding) {
        // Runs after addActions in show(), so the cancel button is always the last child of
        // llActionWrapper; tapping it only dismisses the sheet.
        binding.llActionWrapper.context
            .inflate(R.layout.layout_bottom_cancel_button, binding.llActionWrapper, true)
            .clicks()
            .subscribe {
                dialog?.dismissSafely()
            }
    }

    private fun addItemDivider(layout: LinearLayout) {
        layout.context.inflate(R.layout.layout_episode_more_divider, layout, true)
    }

    private fun addActions(binding: LayoutEpisodeMoreBsdBinding) {
        // Entries that are neither wrappers nor divider markers are skipped without adding any
        // view.
        actions@ for (it in config.actions) {
            when (it) {
                is ActionWrapper -> {
                    addActionItem(binding.llActionWrapper, it)
                }
                is EpisodeActionHelper -> {
                    addItemDivider(binding.llActionWrapper)
                }
                else -> continue@actions
            }
        }
    }

    private fun dispatchAction(
        actionWrapper: ActionWrapper,
        group: ViewGroup
    ) {
        // The toast, presenter call and listener run in a runnable posted to the row view, 200 ms
        // later for social actions and otherwise as the next queued message, so they always run
        // after the dismiss call below has returned; the listener gets the dialog reference as it
        // stands then.
        group.postDelayed(
            {
                showToastFor(actionWrapper.action)
                presenter.performAction(actionWrapper.action)
                actionWrapper.listener?.invoke(dialog, group)
            },
            if (actionWrapper.action.isSocialAction) 200L else 0L
        )

        // With dismissOnClick false the sheet stays open, letting the listener act on a
        // still-visible dialog.
        if (actionWrapper.dismissOnClick) {
            dialog?.dismissSafely()
        }
    }

    /**
     * COMMENT, SHARE and the collect rows depend on the episode's state, which is read once when
     * the row is built.
     */
    private fun resolveActionRes(type: EpisodeActionType): ActionRes? {
        return when (type) {
            EpisodeActionType.COMMENT -> {
                // Disabled when the episode has no comment page, while still showing the count.
                ActionRes(
                    R.drawable.ic_system_action_sheet_episode_comment,
                    R.string.comment_action,
                    "(${episodeWrapper.commentCount})",
                    episodeWrapper.hasCommentPage()
                )
            }
            EpisodeActionType.SHOWNOTE -> {
                ActionRes(
                    R.drawable.ic_system_action_sheet_episode_shownote,
                    R.string.see_details
                )
            }
            // Shown but disabled when hasShare() is false.
            EpisodeActionType.SHARE -> {
                ActionRes(
                    R.drawable.ic_system_action_sheet_episode_share,
                    R.string.share,
                    enable = episodeWrapper.hasShare()
                )
            }
            EpisodeActionType.DOWNLOAD -> {
                ActionRes(
                    R.drawable.ic_system_action_sheet_episode_download,
                    R.string.download
                )
            }
            // Both collect variants share one row; the icon and label are chosen by isCollected()
            // at build time.
            EpisodeActionType.COLLECT, EpisodeActionType.COLLECT_SHOWING_TOAST -> {
                if (episodeWrapper.isCollected()) {
                    ActionRes(
                        R.drawable.ic_system_action_sheet_spisode_starred,
                        R.string.cancel_collect
                    )
                } else {
                    ActionRes(
                        R.drawable.ic_system_action_sheet_episode_star,
                        R.string.collect
                    )
                }
            }
            EpisodeActionType.PLAY_TRIAL -> {
                ActionRes(
                    R.drawable.ic_single_episode_operation_play,
                    R.string.trial
                )
            }
            EpisodeActionType.BUY_EPISODE -> {
                ActionRes(
                    R.drawable.ic_single_episode_operation_buy_episode,
                    R.string.buy_episode
                )
            }
            EpisodeActionType.VIEW_JSON -> {
                ActionRes(
                    R.drawable.ic_system_action_sheet_episode_shownote,
                    R.string.view_json
                )
            }
            EpisodeActionType.PLAYLIST_ADD_FIRST -> {
                ActionRes(
                    R.drawable.ic_system_action_sheet_episode_queue_next,
                    R.string.add_to_playlist_action
                )
            }
            EpisodeActionType.REMOVE_FROM_PLAY_LIST -> {
                ActionRes(
                    R.drawable.ic_system_action_sheet_episode_remove_from_playlist,
                    R.string.remove_from_playlist_action
                )
            }
            EpisodeActionType.CLOSE -> {
                ActionRes(
                    R.drawable.ic_system_action_sheet_episode_remove,
                    R.string.remove
                )
            }
            else -> {
                // Types handled elsewhere, such as OPEN_PODCAST or SHOW_MORE, land here and
                // produce no row.
                null
            }
        }
    }

    @ColorInt
    private fun resolveTintColor(): Int {
        // iconTint, when given, replaces the default cyan for action icons, the podcast title and
        // its arrow.
        return iconTint ?: ResourceUtils.getColor(R.color.bright_cyan)
    }

    @SuppressLint("CheckResult")
    private fun bindEpisode(
        binding: LayoutEpisodeMoreBsdBinding,
        wrapper: EpisodeWrapper
    ) {
        // A null podcastImage makes the URL null, which is passed through to load2 unchanged.
        binding.ivPodcast.load2<Bitmap>(
            wrapper.raw.podcastImage?.smallPicUrl,
            GlideCornerLoader(binding)
        )

        with(binding) {
            tvPodcast.setTextColor(resolveTintColor())
            tvPodcast.text = wrapper.getPodcastTitle()

            tvEpisode.text = wrapper.title

            ivPodcastArrow.setColorFilter(resolveTintColor())
        }

        // Image, title and arrow all open the podcast through the presenter and then dismiss the
        // sheet.
        arrayOf(
            binding.ivPodcast,
            binding.tvPodcast,
            binding.ivPodcastArrow
        ).forEach {
            it.clicks().subscribe {
                presenter.performAction(EpisodeActionType.OPEN_PODCAST)
                dialog?.dismissSafely()
            }
        }

        with(binding.root) {
            contentDescription = ResourceUtils.getString(R.string.close)
        }

        // Each emission of the binding's clickEvents() dismisses the sheet.
        binding.clickEvents()
            .subscribe {
                dialog?.dismissSafely()
            }

        // Routes to the show notes only when both an id and a URL are available; otherwise nothing
        // happens, and unlike the podcast header this tap never dismisses the sheet.
        binding.tvEpisode.clicks()
            .subscribe {
                wrapper.getEid()
                    ?.shownotesUrl()
                    ?.also { u ->
                        binding.getContext()
                            .startRouter(u)
                    }
            }
    }

    private fun showToastFor(type: EpisodeActionType) {
        // With the config defaults, adding to the playlist is silent and removing shows a toast;
        // other types never toast.
        when {
            type == EpisodeActionType.PLAYLIST_ADD_FIRST && config.addToPlaylistToast -> {
                context.showToast(R.string.add_to_playlist_toast)
            }
            type == EpisodeActionType.REMOVE_FROM_PLAY_LIST && config.removeFromPlaylistToast -> {
                context.showToast(R.string.remove_from_playlist_toast)
            }
        }
    }

    fun show() {
        // Nothing is built when config.visible is false, so presenter.onDismiss() is not called in
        // that case either.
        if (!config.visible) return

        // Inflated without attaching, because the dialog takes the root as its content view.
        val binding = LayoutEpisodeMoreBsdBinding
            .inflate(context.inflater, context.inflateContainer, false)

        bindEpisode(binding, episodeWrapper)
        // Must run before addCancelButton so the cancel button ends up below every action row.
        addActions(binding)
        addCancelButton(binding)

        // The whole right-hand side, including showSafely(), is evaluated before the field is
        // assigned; clicks arrive later, so their dialog?. calls see this instance.
        dialog = SortToggleDialog(context).apply {
            slideListener = AlphaSetter(binding)
            setContentView(binding.root)
            setOnDismissListener {
                // Every dismissal path, whether cancel, row tap or header tap, reaches the
                // presenter through this listener.
                presenter.onDismiss()
            }
        }.also {
            it.showSafely()
        }
    }
}
