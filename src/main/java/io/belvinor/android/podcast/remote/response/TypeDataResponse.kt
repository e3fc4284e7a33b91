/*
 * Binds SingleResponse to one generic RemoteItem, kept through code shrinking by @Keep.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class TypeDataResponse : SingleResponse<RemoteItem>()
