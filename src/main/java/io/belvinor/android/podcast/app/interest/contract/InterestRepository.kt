/*
 * Contract for dismissing an interest by its IdType, with the outcome reported as a Completable.
 */
package io.belvinor.android.podcast.app.interest.contract

import io.reactivex.Completable
import io.belvinor.android.podcast.remote.model.IdType

interface InterestRepository {

    fun dismissInterest(dismiss: IdType): Completable
}
