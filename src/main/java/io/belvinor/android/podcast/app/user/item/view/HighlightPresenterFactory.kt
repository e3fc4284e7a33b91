/*
 * Builds a HighlightUserPresenterImpl over a HighlightUserViewImpl for one list item and wires its
 * clicks. A tap on the item root calls trackUserClick, and a tap on the follow button calls
 * clearUser.
 */
package io.belvinor.android.podcast.app.user.item.view

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.binding.ViewHolderUserListBinding
import io.belvinor.android.podcast.app.user.item.contract.UserHighlightPresenter
import io.belvinor.android.podcast.app.user.item.presenter.HighlightUserPresenterImpl

class HighlightPresenterFactory {
    /**
     * Passed as hideFollow, so setting it to true before createPresenter disables follow for every
     * presenter built afterwards.
     */
    var following: Boolean = false

    fun createPresenter(
        binding: ViewHolderUserListBinding,
        sourceName: String? = null,
    ): UserHighlightPresenter {
        val view = HighlightUserViewImpl(binding)
        val userPresenter = HighlightUserPresenterImpl(view, following, sourceName)
        // The clicks are bound before the presenter is returned, so a tap before updateUser
        // reaches a presenter with no user.
        bindActions(binding, userPresenter)
        return userPresenter
    }

    /**
     * The Disposables returned by subscribe are dropped, which is why the lint check for unused
     * results is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun bindActions(
        binding: ViewHolderUserListBinding,
        userPresenter: UserHighlightPresenter,
    ) {
        // click streams of the whole item and of the follow button
        binding.root.clicks().subscribe { onLayoutClick(it, userPresenter) }
        binding.followButton.clicks().subscribe { onFollowClick(it, userPresenter) }
    }

    private fun onLayoutClick(d: Unit, userPresenter: UserHighlightPresenter) {
        userPresenter.trackUserClick()
    }

    private fun onFollowClick(d: Unit, userPresenter: UserHighlightPresenter) {
        userPresenter.clearUser()
    }
}
