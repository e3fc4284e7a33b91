/*
 * ListResponse typed to EpisodePickerPackage, so data is a list of EpisodePickerPackage.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.picker.EpisodePickerPackage

@Keep
class EpisodePickerPackageListResponse : ListResponse<EpisodePickerPackage>()
