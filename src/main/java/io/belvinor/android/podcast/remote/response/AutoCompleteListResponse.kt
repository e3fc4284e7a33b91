/*
 * ListResponse whose data holds RemoteItem entries, plus a nullable searchId returned with them.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class AutoCompleteListResponse(

    var searchId: String? = null
) : ListResponse<RemoteItem>()
