/*
 * ListResponse typed to Banner, so data is a list of Banner.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Banner

@Keep
class BannerListResponse : ListResponse<Banner>()
