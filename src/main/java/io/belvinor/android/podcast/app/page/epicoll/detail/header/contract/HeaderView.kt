/*
 * Declares the display calls the collection header presenter makes on its view.
 */
package io.belvinor.android.podcast.app.page.epicoll.detail.header.contract

interface HeaderView {

    fun showPicture(url: String?)

    fun showTitleAndDesc(title: String?, desc: String?)
}
