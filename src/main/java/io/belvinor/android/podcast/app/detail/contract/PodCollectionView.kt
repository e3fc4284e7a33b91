/*
 * Operations a presenter calls to show a collection's header, author and subscribe state.
 */
package io.belvinor.android.podcast.app.detail.contract

interface PodCollectionView {

    fun showHeader(title: String?, description: String?)

    fun setAuthor(avatarUrl: String?, nickname: String?)

    fun updateSubscribed(subscribed: Boolean)
}
