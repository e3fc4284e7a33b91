/*
 * ListResponse typed to Mileage, so data is a list of Mileage.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Mileage

@Keep
class MileageListResponse : ListResponse<Mileage>()
