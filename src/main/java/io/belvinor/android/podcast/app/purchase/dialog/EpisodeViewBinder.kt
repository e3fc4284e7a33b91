/*
 * Top-level helpers that fill and wire the episode success layout. The public bindEpisode and
 * bindActions only forward to the private loadCover and bindClickListeners. Both wired clicks end
 * in the caller's dismiss callback, and the play click first starts the episode.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import android.graphics.Bitmap
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PayDialogBuyEpiSuccessBinding
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.getPodcastImageUrl
import io.belvinor.android.podcast.model.getMediaUrl
import io.belvinor.android.podcast.model.hasMedia
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.applyDefaultCornerBackground
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.view.visibleIf

/**
 * 给单集相关的控件加点击监听（点击播放以及点击完成按钮
 * 都会触发 [dismissCallback] 回调）。
 */
fun bindActions(
  binding: PayDialogBuyEpiSuccessBinding,
  wrapper: EpisodeWrapper,
  dismissCallback: () -> Unit
) = binding.run {
  bindClickListeners(this, wrapper, dismissCallback)
}

/**
 * 给单集相关的控件填充数据。
 */
fun bindEpisode(
  binding: PayDialogBuyEpiSuccessBinding,
  wrapper: EpisodeWrapper
) = binding.run {
  loadCover(this, wrapper)
}

/**
 * 加载封面信息。
 */
private fun loadCover(
  binding: PayDialogBuyEpiSuccessBinding,
  wrapper: EpisodeWrapper
): Unit = binding.run {
  layPlay.applyDefaultCornerBackground(R.color.c_soft_orange)
  // 取单集封面
  ivEpi.load2(wrapper.getMediaUrl()) {
    // The placeholder is built from the binding's context, so the episode image slot gets a
    // rounded rect while it loads.
    roundRectPlaceholder(binding.getContext())
  }
  // 取播客封面
  ivPod.visibleIf {
    wrapper.hasMedia()
  }?.load2(wrapper.getPodcastImageUrl()) {
    roundRectPlaceholder(binding.getContext())
  }
}

private fun bindClickListeners(
  binding: PayDialogBuyEpiSuccessBinding,
  epiWrapper: EpisodeWrapper,
  dismissCallback: () -> Unit
): Unit = binding.run {
  // 播放单集
  layPlay.throttleClicks()
    .doOnNext {
      // Playback is requested before the dismiss callback, so the dialog closes only after play
      // has been started.
      PlayerManager.episodePlayer.play(epiWrapper)
      dismissCallback()
    }
    .subscribe()
  tvDone
    .throttleClicks()
    .doOnNext { dismissCallback() }
    .subscribe()
}
