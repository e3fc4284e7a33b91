/*
 * Joins a UserInterest to a TagPresenter and a repository. bind passes the interest's collections
 * to the tag presenter and keeps its dismiss id. onDismiss later uses that id to call the
 * repository and then clears the tags.
 */
package io.belvinor.android.podcast.app.interest.presenter

import io.belvinor.android.podcast.app.interest.contract.InterestPresenter
import io.belvinor.android.podcast.app.interest.contract.InterestRepository
import io.belvinor.android.podcast.app.interest.contract.TagPresenter
import io.belvinor.android.podcast.remote.model.IdType
import io.belvinor.android.podcast.remote.model.UserInterest

class InterestPresenterImpl(
    private val model: InterestRepository,
    private val interestPresenter: TagPresenter
) : InterestPresenter {

    /**
     * Stays null until bind runs; while it is null, onDismiss does nothing.
     */
    private var dismissId: IdType? = null

    override fun bind(userInterest: UserInterest) {
        interestPresenter.setTags(userInterest.collections)
        dismissId = userInterest.dismiss
    }

    override fun onDismiss() {
        dismissId?.let {
            model.dismissInterest(it).subscribe()
            // Clearing happens only when a dismiss id exists, in the same branch as the repository
            // call.
            interestPresenter.clear()
        }
    }
}
