package io.belvinor.android.podcast.app.purchase.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import io.belvinor.android.podcast.app.binding.LayoutPayDialogPriceAndBuyBinding

/**
 * Groups the views of one price-and-buy row with its index, which defaults to 0, and a loadPic
 * callback. The context is read once from root at construction.
 */
class PriceBuyHolder(
    val root: View,
    val layPriceBuy: LayoutPayDialogPriceAndBuyBinding,
    val tvTitle: TextView,
    val index: Int = 0,
    val loadPic: (path: String, placeholderId: Int) -> Unit
) {
    val context: Context = root.context
}
