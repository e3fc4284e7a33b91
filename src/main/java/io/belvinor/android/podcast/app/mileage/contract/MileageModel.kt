/*
 * Declares the mileage data source: one asynchronous load returning MileageTotalData.
 */
package io.belvinor.android.podcast.app.mileage.contract

import io.reactivex.Single
import io.belvinor.android.podcast.remote.model.MileageTotalData

interface MileageModel {

  fun loadTotalData(): Single<MileageTotalData>
}
