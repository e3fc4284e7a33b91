/*
 * Display operations a transaction row presenter drives: header icon and title, date, a colored
 * signed amount, and opening a link.
 */
package io.belvinor.android.podcast.app.item.transaction.contract

interface DetailView {

    fun setIcon(icon: Any?, background: Int?, usePlaceholder: Boolean)

    fun openLink(url: String)

    fun setTitle(title: String?)

    fun setDate(date: String?)

    fun setAmount(symbol: String, amount: String, color: Int)
}
