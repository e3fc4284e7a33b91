/*
 * Builds the view shown after a podcast purchase. It inflates the layout, tints a Lottie animation
 * with the podcast's dark color, loads the podcast's middle image into that view and makes the
 * done button dismiss the dialog. createView calls bindContent and then bindDoneClick on the same
 * binding before returning its root.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import com.jakewharton.rxbinding3.view.clicks
import android.content.Context
import android.view.View
import app.podcast.cosmos.R
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import io.belvinor.android.podcast.app.binding.LayoutPayDialogBuySuccessBinding
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.getMiddleImageUrl
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.loadImageUrl
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius

/**
 * 播客订阅成功页面。
 */
class PodcastSuccessView2 {


  /**
   *  创建订阅成功界面 view。
   */
  fun createView(
    context: Context,
    dialog: PurchaseDialog,
    podcast: Podcast
  ): View {
    val binding = LayoutPayDialogBuySuccessBinding.inflate(context.inflater, context.inflateContainer, false)
    bindContent(binding, podcast)
    bindDoneClick(binding, dialog)
    return binding.root
  }

  private fun bindContent(
    binding: LayoutPayDialogBuySuccessBinding,
    podcast: Podcast
  ) = binding.run {
    ltPic.run {
      val colorInt = podcast.getDarkColorInt()
      // Each key path targets a layer in the animation's composition. Every callback returns the
      // same colorInt, read once above, so the star, body and header layers share one tint.
      addValueCallback(KeyPath("package_star", "theme_color_star", "star_fill"), LottieProperty.COLOR) {
        colorInt
      }
      addValueCallback(KeyPath("package_body", "theme_color_body", "body_fill"), LottieProperty.COLOR) {
        colorInt
      }
      addValueCallback(KeyPath("package_header", "Group 6", "Fill 1"), LottieProperty.COLOR) {
        colorInt
      }
      // When the podcast has no middle image URL, nothing is loaded, but the animation still
      // plays.
      podcast.getMiddleImageUrl()?.let {
        loadImageUrl(ltPic, it)
      }
      playAnimation()
    }
    withDefaultCornerRadius(
      ShapeBackgrounds
        .roundRectFillColor(R.color.c_soft_orange)
    )
      .applyTo(tvDone)
  }

  private fun bindDoneClick(
    binding: LayoutPayDialogBuySuccessBinding,
    dialog: PurchaseDialog
  ) {
    // Done uses plain clicks rather than throttleClicks as in the episode binder, so every tap
    // reaches dismiss.
    binding.tvDone.clicks()
      .doOnNext { dialog.dismiss() }
      .subscribe()
  }

}
