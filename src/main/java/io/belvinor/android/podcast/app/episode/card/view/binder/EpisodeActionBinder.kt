/*
 * Builds an EpisodeMenuPresenter for an episode card's action buttons and wires each button to it.
 * bind and bindStyle differ only in where the ActionButtonsHolder and the ActionSheetConfig
 * factory come from, and both delegate to bindWrapper. bindWrapper creates the presenter, styles
 * the comment count and Lottie icon, then subscribes click handlers that turn each button into an
 * EpisodeActionType passed to presenter.performAction. Set compact and showMore before binding:
 * compact goes to the presenter's constructor, and showMore is read only while listeners are
 * attached.
 */
package io.belvinor.android.podcast.app.episode.card.view.binder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import io.belvinor.android.podcast.app.episode.ui.presenter.PresenterHolder
import io.belvinor.android.podcast.app.episode.holder.EpisodeCardBase
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.action.ActionSheetFactory
import io.belvinor.android.podcast.app.episode.action.EpisodeActionPresenter
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeComponent
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeMenuPresenter
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.format.showToast as toastFromView
import io.belvinor.android.podcast.utils.view.applyTint as applyLottieTint
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.sdk.ktx.content.getColorCompat as colorWithId

/**
 * 为标准单曲卡片构建 presenter
 */
open class EpisodeActionBinder {

    // 是否构建精简类的卡片
    var compact: Boolean = false

    // 是否采用二级菜单
    var showMore: Boolean = false

    // 对外提供默认构建逻辑
    fun bind(
        rootView: View,
        callbacks: EpisodeComponent? = null,
        bsdConfigCreator: (EpisodeWrapper) -> ActionSheetConfig = { ActionSheetFactory.create(it) }
    ): EpisodeMenuPresenter {
        // Wraps the raw root view in a new ActionButtonsHolder, so the card's buttons are looked
        // up from that view.
        return bindWrapper(ActionButtonsHolder(root = rootView), callbacks, bsdConfigCreator)
    }

    // 对外提供 styleHelper 使用的 item model 模糊创建逻辑
    fun bindStyle(styleHelper: EpisodeCardBase, callbacks: EpisodeComponent?): EpisodeMenuPresenter {
        // Reuses the holder already owned by the style helper and lets it build the action sheet
        // config, instead of ActionSheetFactory.
        return bindWrapper(
            actionViewWrapper = styleHelper.actionHolder,
            callbacks = callbacks,
            bsdConfigCreator = { styleHelper.createItemModel(it) }
        )
    }

    /**
     * Shared path for both public entry points; each call subscribes a fresh set of listeners on
     * the holder's views.
     */
    fun bindWrapper(
        actionViewWrapper: ActionButtonsHolder,
        callbacks: EpisodeComponent?,
        bsdConfigCreator: (EpisodeWrapper) -> ActionSheetConfig
    ): EpisodeMenuPresenter {
        // 未传入时使用空实现的默认组件
        val component = callbacks ?: PresenterHolder(object : EpisodeProgressSource {})
        // compact is captured here, so changing it after binding does not affect this presenter.
        val presenter = EpisodeActionPresenter(
            actionViewWrapper,
            component,
            bsdConfigCreator,
            compact
        )
        // Theme is applied before listeners are attached; both only touch views that exist in the
        // holder.
        bindTheme(actionViewWrapper)
        setListener(actionViewWrapper) { trigger -> presenter.performAction(trigger) }
        // When the component exposes a detail view, its listener adds the episode to the playlist
        // through the same presenter.
        component
            .detailView
            ?.addListener {
                presenter.addToPlaylistNow()
            }
        return presenter
    }

    // 默认配置
    private fun bindTheme(wrapper: ActionButtonsHolder) {
        // Only the comment count font and the Lottie tint are set here; other icons keep their
        // layout colors until EpisodeActionView.applyTint runs.
        wrapper.binding
            ?.tvCommentCount
            ?.typeface = BarlowTypeface.getBarlowMedium(wrapper.context)
        wrapper.animationView
            ?.applyLottieTint(wrapper.context.colorWithId(R.color.default_theme_color))
    }

    /**
     * Guards both playlist actions so an episode already in the playlist shows a toast instead of
     * reaching the presenter.
     */
    private fun handlePlaylistAdd(
        view: ImageView,
        onTrigger: (EpisodeActionType) -> Unit,
        type: EpisodeActionType
    ) {
        // The tag is written by EpisodeActionView.setPlaylistAdded; comparing with true also
        // treats a missing tag as not added.
        if (view.getTag(R.id.episode_playlist_added) == true) {
            view.toastFromView(R.string.already_added_in_playlist)
            return
        }
        onTrigger(type)
    }

    /**
     * The Disposables returned by subscribe are not kept, which is why the result check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private fun setListener(
        wrapper: ActionButtonsHolder,
        onTrigger: (EpisodeActionType) -> Unit
    ) {
        wrapper.ivFive?.clicks()?.subscribe { onTrigger(EpisodeActionType.CLOSE) }
        wrapper.animationView?.clicks()?.subscribe { onTrigger(EpisodeActionType.COLLECT) }
        wrapper.binding?.root?.clicks()?.subscribe { onTrigger(EpisodeActionType.COMMENT) }
        wrapper.ivSix?.clicks()?.subscribe { onTrigger(EpisodeActionType.SHOWNOTE) }
        // A short tap queues the episode first and a long press queues it last, both passing the
        // same already-added check.
        wrapper.ivOne?.let { playlistIcon ->
            playlistIcon.clicks().subscribe {
                handlePlaylistAdd(playlistIcon, onTrigger, EpisodeActionType.PLAYLIST_ADD_FIRST)
            }
            // Haptic feedback fires before the check, so it also happens when the toast is shown.
            playlistIcon.longClicks().subscribe {
                performHaptic(playlistIcon)
                handlePlaylistAdd(playlistIcon, onTrigger, EpisodeActionType.PLAYLIST_ADD_LAST)
            }
        }
        wrapper.ivFour?.clicks()?.subscribe { onTrigger(EpisodeActionType.BUY_EPISODE) }
        wrapper.ivTwo?.clicks()?.subscribe { onTrigger(EpisodeActionType.SHARE) }
        wrapper.ivThree?.clicks()?.subscribe { onTrigger(EpisodeActionType.SHOW_MORE) }
        // With the secondary menu enabled, the card root gets no long-press listener at all, so
        // long presses fall through to the view's default handling.
        if (showMore.not()) { // 开启二级菜单后，不再监听长按监听
            wrapper.rootView.setOnLongClickListener {
                onTrigger(EpisodeActionType.SHOW_MORE_PRESS)
                performHaptic(it)
                true
            }
        }
    }
}
