/*
 * Presenter contract: bind a UserInterest first, then dismiss it through onDismiss.
 */
package io.belvinor.android.podcast.app.interest.contract

import io.belvinor.android.podcast.remote.model.UserInterest

interface InterestPresenter {

    fun bind(userInterest: UserInterest)

    fun onDismiss()
}
