/*
 * Carries a login error's nullable extra details: an abortCancellationToken string and a
 * cancellationDeadline Date.
 */
package io.belvinor.android.podcast.remote.response

import java.util.Date

class AccountLoginErrorResponse(

    var extra: Extra? = null
) {
    class Extra(

        var abortCancellationToken: String? = null,
        var cancellationDeadline: Date? = null
    )
}
