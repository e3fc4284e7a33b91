/*
 * Lets a page show an invalid-content tip text, with a retry flag that defaults to false.
 */
package io.belvinor.android.podcast.app.scan.contract

interface InvalidTipView {
    fun showInvalidTip(text: String, isRetry: Boolean = false)
}
