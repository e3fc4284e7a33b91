package io.belvinor.android.podcast.app.interest.repository

import h.b.a
import io.belvinor.android.podcast.app.interest.contract.InterestRepository
import io.belvinor.android.podcast.remote.api.DismissRepo
import io.belvinor.android.podcast.remote.model.IdType

internal class InterestRepositoryImpl : InterestRepository {

    /**
     * Stateless; each call passes the id straight to DismissRepo.
     */
    override fun dismissInterest(dismiss: IdType): a = DismissRepo.createDismiss(dismiss)
}
