package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

/**
 * Base for single-object replies; subclasses fix T so the data type survives erasure.
 */
@Keep
open class SingleResponse<T> : RemoteHttpResponse() {

    /**
     * Null when the server sent no data.
     */
    var data: T? = null
}
