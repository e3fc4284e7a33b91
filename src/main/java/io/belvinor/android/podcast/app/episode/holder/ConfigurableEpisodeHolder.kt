/*
 * Normal-style episode card driven by four constructor flags. When the item views are created, all
 * four flags are copied onto the play view. On every bind, showLockPlay and showBuyForPayEpi go to
 * the purchase-state resolver, and showBuyForPayEpi is also passed to the action sheet factory. A
 * BUY state hides the more button and lets the play control wrap its content with a 20dp end
 * margin. Any other state brings back the more button, a 34dp square play control and a 38dp end
 * margin.
 */
package io.belvinor.android.podcast.app.episode.holder

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeButtonStateResolver
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.action.ActionSheetFactory
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeDetailView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.sdk.ktx.dimen.dpToPx

open class ConfigurableEpisodeHolder(
    val binding: EpisodeNormalHolderBinding,
    private val showLockPlay: Boolean = false,
    private val useEpisodeColor: Boolean = false,
    private val showBuyForPayEpi: Boolean = false,
    private val goShownotesOnClickBuy: Boolean = false
) : EpisodeCardBase() {

    override fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        super.bindEpisode(episodeWrapper)
        // The result depends only on the episode, showLockPlay and showBuyForPayEpi, because
        // useEpisodeColor and goShownotesOnClickBuy are not passed in.
        val state = EpisodeButtonStateResolver.resolvePurchaseState(
            episodeWrapper,
            showLockPlay,
            showBuyForPayEpi
        )
        // Both branches set the margin, width and height, because layout params persist on the
        // view: a card first bound as BUY keeps wrap-content size unless a later bind resets it to
        // 34dp.
        if (state == EpisodeDetailView.PurchaseState.BUY) {
            // 需要显示购买按钮时，隐藏更多操作
            actionHolder.ivThree?.isVisible = false
            // 播放控件 marginEnd 设为 20，宽高从 34 重置为自适应
            itemViews.vPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = itemViews.vPlay.context.dpToPx(20)
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            actionHolder.ivThree?.isVisible = true
            // 恢复播放控件的 marginEnd，宽高重置为 34dp
            itemViews.vPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = itemViews.vPlay.context.dpToPx(38)
                width = itemViews.vPlay.context.dpToPx(34)
                height = itemViews.vPlay.context.dpToPx(34)
            }
        }
    }

    override fun createActionHolder(): ActionButtonsHolder = ActionButtonsHolder(
        binding.root,
        ivThree = binding.ivMore
    )

    /**
     * The flags are set on vPlay inside apply before it is handed to EpisodeViewWrapper, so the
     * wrapper gets a view that is already configured.
     */
    override fun createItemViews(): EpisodeViewWrapper = EpisodeViewWrapper(
        binding.root,
        vPlay = binding.vPlay.apply {
            showLockPlay = this@ConfigurableEpisodeHolder.showLockPlay
            useEpisodeColor = this@ConfigurableEpisodeHolder.useEpisodeColor
            showBuyForPayEpi = this@ConfigurableEpisodeHolder.showBuyForPayEpi
            goShownotesOnClickBuy = this@ConfigurableEpisodeHolder.goShownotesOnClickBuy
        },
        binding = binding.viewHolderEpisodeCore
    )

    override fun createItemModel(episodeWrapper: EpisodeWrapper): ActionSheetConfig =
        ActionSheetFactory.create(episodeWrapper, showBuyForPayEpi)
}
