/*
 * Builds the post-purchase view for one episode by inflating the layout, filling it with
 * bindEpisode and wiring its clicks with bindActions.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import android.content.Context
import android.view.View
import io.belvinor.android.podcast.app.binding.PayDialogBuyEpiSuccessBinding
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater

/**
 * 单集订阅成功界面。
 */
class EpisodeSuccessView {

  /**
   * 创建单集订阅成功界面 view。
   */
  fun createView(
    context: Context,
    dialog: PurchaseDialog,
    epiWrapper: EpisodeWrapper
  ): View {
    val binding = PayDialogBuyEpiSuccessBinding
      .inflate(context.inflater, context.inflateContainer, false)
    bindEpisode(binding, epiWrapper)
    // The lambda lets the shared binder close this dialog without holding a reference to the
    // dialog itself.
    bindActions(binding, epiWrapper) { dialog.dismiss() }
    return binding.root
  }

}
