/*
 * Fills and animates the pick detail layout. load creates a PickLoader whose three callbacks drive
 * the screen. A scheme launch makes the background opaque and hides the card until data arrives,
 * while a pick passed in the intent starts the enter animation. Arriving data binds the card
 * through PickCardPresenter, tints the controls from the episode and wires the clicks. The liker
 * list fills the avatar row.
 */
package io.belvinor.android.podcast.app.pick.detail.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PickDetailBinding
import io.belvinor.android.podcast.app.pick.like.PickCardPresenter
import io.belvinor.android.podcast.app.pick.like.PickItemHolder
import io.belvinor.android.podcast.app.pick.holder.BasePickHolder
import io.belvinor.android.podcast.app.pick.holder.ShadowPickHolder
import io.belvinor.android.podcast.app.singleton.cosmos.userUrl
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.track.trackPickUserClick
import io.belvinor.android.podcast.app.widget.BlurPage
import io.belvinor.android.podcast.app.widget.BlurPageHolder
import io.belvinor.android.podcast.model.getPodcastDarkColor
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.format.getString
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.view.dialog.showChoiceDialog as listDialog
import io.belvinor.android.podcast.utils.view.dialog.yesOrNoDialog
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import router.startRouter
import network.service.ServiceLocator

class PickDetailViewHelper(
    private val binding: PickDetailBinding,
    private val intent: Intent,
    private val finishBlock: () -> Unit
) {

    /**
     * Set by setPick and read when tracking avatar clicks; null until pick data arrives.
     */
    var pickWrapper: PickWrapper? = null
        private set
    private lateinit var presenter: PickCardPresenter

    /**
     * Read from the intent in load, so enter and dismiss animations get the same value.
     */
    private var haveAvatarBefore: Boolean = false

    /**
     * Shows at most five likers, each with thumbnail, nickname and a click action keyed by
     * position; an empty list leaves the row as it is. The mask appears at five or more: 7 likers
     * show five avatars with the mask, and 4 show no mask.
     */
    private fun showAvatars(avatars: List<User>) {
        if (avatars.isEmpty()) return
        binding.avatarList.setAvatars(
            avatars.take(5)
                .mapIndexed { index, user ->
                    Triple(
                        first = user.avatar?.picture?.thumbnailUrl.orEmpty(),
                        second = user.nickname.orEmpty(),
                        third = { clickListener(index, user) }
                    )
                }
        )
        binding.avatarMask.isVisible = avatars.size >= 5

        // avatarLoaded is true only when the pick came in the intent.
        PickDetailAnimations.animateAvatars(binding, avatarLoaded)
    }

    private fun clickListener(index: Int, user: User) {
        // The fifth avatar lies under the mask and opens nothing
        if (index != 4) {
            // A user without a uid is neither tracked nor opened.
            val uid = user.uid
            if (uid != null) {
                trackPickUserClick(uid = uid, wrapper = pickWrapper, pageNames = binding.getRootPageNames())
                binding.context.startRouter(userUrl(uid))
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun bindActions(presenter: PickCardPresenter) {
        // A tap on the root closes the screen through finishBlock, the same path as a missing
        // pick.
        binding.root.clicks().subscribe { onBackClick() }
        binding.shareButton.clicks().subscribe { onShareClick(presenter) }
        binding.moreButton.clicks().subscribe { onMoreClick(presenter) }
    }

    private fun onBackClick() {
        finishBlock()
    }

    private fun onShareClick(presenter: PickCardPresenter) {
        presenter.share()
    }

    /**
     * Removing takes two steps: choose the item in the list dialog, then confirm in a yes/no
     * dialog before the presenter removes the pick.
     */
    private fun onMoreClick(presenter: PickCardPresenter) {
        binding.context.listDialog {
            addItem(R.string.utils_remove.getString()) {
                binding.context.yesOrNoDialog(messageResId = R.string.pick_remove_hint) {
                    setPositiveListener {
                        presenter.removePick()
                    }
                }
            }
        }
    }

    /**
     * A fresh presenter is built over a ShadowPickHolder wrapping the embedded card. After a
     * removal, its callback toasts, finishes the activity and posts the same Pick blur event as
     * onBackPressed, but it skips dismissPick.
     */
    private fun setPick(pickWrapper: PickWrapper) {
        this.pickWrapper = pickWrapper
        val pickHolder: BasePickHolder = ShadowPickHolder(binding.discoverPick)
        presenter = PickCardPresenter(pickHolder,
            PickItemHolder(pickHolder.holder))
            .apply {
            setPick(pickWrapper)
            setCallback {
                showToast(R.string.removed)
                binding.activity?.finish()
                EventBusHelper.post(BlurPageHolder(BlurPage.Pick))
            }
        }

        pickWrapper.episodeWrapper?.also {
            // The value from getPodcastDarkColor is used as the tint colour.
            val color = it.getPodcastDarkColor()
            binding.moreButton.setColorFilter(color)
            binding.shareButton.setColorFilter(color)

            // The dark colour at 5% alpha composited over white gives an opaque, near-white tint.
            // The bottom panel and the avatar mask share it, so the mask blends into the panel.
            val colorBackground = ColorUtils.compositeColors(color.withAlpha(0.05f), Color.WHITE)
            ShapeBackgrounds.roundRectFillAttr(colorBackground)
                .withDefaultCornerRadius()
                .apply(binding.bottomBackground)

            binding.avatarMask.setColorFilter(colorBackground)

            binding.goodText.setTextColor(color)
        }

        // The more button, which leads to remove, shows only if the account has permission for the
        // author's uid; share always shows once data arrives.
        binding.moreButton.isVisible = ServiceLocator.account.hasPermission(pickWrapper.user?.uid)
        binding.shareButton.isVisible = true

        bindActions(presenter)
    }

    /**
     * Set only on the intent path, before any liker data can arrive from the refetch.
     */
    private var avatarLoaded = false

    /**
     * For a pick passed in the intent, the loader calls back synchronously, so the enter animation
     * and card binding run inside this call.
     */
    fun load() {
        haveAvatarBefore = intent.getBooleanExtra("have_avatar_before", false)

        PickLoader(intent,
            isFromSchemeCallback = {
                if (it) {
                    binding.contentBackground.alpha = 1f
                    binding.discoverPick.root.isGone = true
                } else {
                    avatarLoaded = true
                    PickDetailAnimations.animateEnter(binding, haveAvatarBefore)
                }
            },
            pickDataCallback = {
                if (it == null) {
                    // No data, from a missing id or a failed scheme load, closes the screen like
                    // the back button.
                    finishBlock()
                } else {
                    binding.discoverPick.root.isVisible = true
                    setPick(it)
                }
            },
            pickLikeDataCallback = {
                showAvatars(it)
            })
    }

    /**
     * Called from onBackPressed with the same avatar flag the enter animation used.
     */
    fun dismissPick() {
        PickDetailAnimations.animateDismiss(binding, haveAvatarBefore)
    }

    companion object
}
