/*
 * Base holding a numeric result code and an optional toast message, plus named code constants for
 * comparison.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

@Keep
open class RemoteHttpResponse {
    /**
     * Defaults to 0 when the field is absent.
     */
    var code: Int = 0
    var toast: String? = null

    /**
     * Compare these against code to pick special handling.
     */
    object Code {
        const val CODE_WECHAT_ACCOUNT_NOT_IDENTICAL = 1032

        const val CODE_EPISODE_NOT_EXIST = 1015

        const val CODE_PILOT_POD_DELETE_OR_LAUNCH = 1027
    }
}
