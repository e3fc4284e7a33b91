/*
 * Binds ListResponse to generic RemoteItem entries, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class TransactionListResponse : ListResponse<RemoteItem>()
