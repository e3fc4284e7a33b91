/*
 * Forwards the reason to UserRepository.removeAccount and returns its Completable for the caller
 * to subscribe.
 */
package io.belvinor.android.podcast.app.feedback.model

import io.belvinor.android.podcast.remote.api.UserRepository
import io.reactivex.Completable

internal class FeedbackRepository {

    fun createFeedback(reason: String): Completable {
        return UserRepository.removeAccount(reason)
    }
}
