/*
 * Binds ListResponse to ResBanner items, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.ResBanner

@Keep
class ResBannerListResponse : ListResponse<ResBanner>()
