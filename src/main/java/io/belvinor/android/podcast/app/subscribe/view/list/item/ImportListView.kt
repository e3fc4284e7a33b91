/*
 * Builds the empty-state view for the subscribe page; its import button opens the import list
 * through the router.
 */
package io.belvinor.android.podcast.app.subscribe.view.list.item

import android.content.Context
import android.view.View
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.SubscribePageEmptyBinding
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import router.startRouter

fun createView(context: Context): View {
  // The binding is inflated against a frame from createFrame with attachToRoot set to false, so
  // the returned root has no parent and the caller must add it to one.
  return SubscribePageEmptyBinding
    .inflate(context.inflater, context.createFrame(), false)
    .apply {
      ShapeBackgrounds
        .roundRectFillColor(R.color.bright_cyan)
        .withDefaultCornerRadius()
        .apply(layImport)
      layImport.clicks()
        .subscribe { openImportList(context, it) }
    }.root
}

private fun openImportList(context: Context, d: Unit) {
  context.startRouter("cosmos://page.cos/importList")
}
