/*
 * Implements DetailView over a transaction item binding by caching its child views and writing
 * text, colors and the icon straight onto them. Links open through the router using the title
 * view's context.
 */
package io.belvinor.android.podcast.app.item.transaction.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.TransactionItemBinding
import io.belvinor.android.podcast.app.item.transaction.contract.DetailView
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import router.startRouter

class DetailViewImpl(binding: TransactionItemBinding) : DetailView {

    private val iconView = binding.icon
    private val titleView = binding.title
    private val symbolView = binding.symbol
    private val amountView = binding.amount
    private val dateView = binding.date

    override fun setIcon(icon: Any?, background: Int?, usePlaceholder: Boolean) {
        // Together these two checks either set or clear the background, so a deposit's background
        // does not carry over to an order bound later on the same views.
        if (background != null) iconView.setBackgroundResource(background)
        if (background == null) iconView.background = null

        iconView.load(icon) {
            centerCrop()
            // Corners are rounded by 3 dp converted to pixels; the placeholder is set only when
            // the presenter asks for it.
            transform(RoundedCornersTransformation(iconView.context.dpToPx(3)))
            if (usePlaceholder) placeholder(R.drawable.placeholder_corner_3)
        }
    }

    override fun openLink(url: String) {
        titleView.context.startRouter(url)
    }

    override fun setTitle(title: String?) {
        titleView.text = title
    }

    override fun setDate(date: String?) {
        dateView.text = date
    }

    override fun setAmount(symbol: String, amount: String, color: Int) {
        symbolView.text = symbol
        symbolView.setTextColor(color)
        amountView.text = amount
        amountView.setTextColor(color)
    }
}
