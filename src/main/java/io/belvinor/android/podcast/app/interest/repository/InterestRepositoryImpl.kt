/*
 * Dismisses an interest by passing the IdType straight to DismissRepo.createDismiss and returning
 * that Completable unchanged, so this class adds no behaviour of its own.
 */
package io.belvinor.android.podcast.app.interest.repository

import io.reactivex.Completable
import io.belvinor.android.podcast.app.interest.contract.InterestRepository
import io.belvinor.android.podcast.remote.api.DismissRepo
import io.belvinor.android.podcast.remote.model.IdType

internal class InterestRepositoryImpl : InterestRepository {

    override fun dismissInterest(dismiss: IdType): Completable = DismissRepo.createDismiss(dismiss)
}
