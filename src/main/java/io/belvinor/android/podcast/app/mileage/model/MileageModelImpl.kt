/*
 * Supplies mileage data by passing the total load straight to MileageApi.fetchTotalMileage,
 * unchanged.
 */
package io.belvinor.android.podcast.app.mileage.model

import io.belvinor.android.podcast.app.mileage.contract.MileageModel
import io.belvinor.android.podcast.remote.api.MileageApi

class MileageModelImpl : MileageModel {

  override fun loadTotalData() = MileageApi.fetchTotalMileage()
}
