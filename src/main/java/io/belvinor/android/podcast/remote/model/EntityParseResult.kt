/*
 * Pairs an origin string with the RemoteItem parsed from it; either one may be null.
 */
package io.belvinor.android.podcast.remote.model

import io.belvinor.android.podcast.remote.gson.RemoteItem

class EntityParseResult(
    var origin: String? = null,
    var entity: RemoteItem? = null
) {

    companion object {
        /**
         * Shared instance whose two fields are both null.
         */
        val NULL = EntityParseResult(null, null)
    }
}
