/*
 * Binds SingleResponse to one TopList, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.TopList

@Keep
class TopListResponse : SingleResponse<TopList>()
