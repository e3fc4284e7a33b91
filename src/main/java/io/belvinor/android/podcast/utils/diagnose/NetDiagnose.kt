/*
 * Builds the fixed netInfoDiagnose URI string, optionally carrying a stack message.
 */
package io.belvinor.android.podcast.utils.diagnose

import android.net.Uri

fun buildNetDiagnoseUrl(stackMsg: String?): String {
    return Uri.parse("cosmos://page.cos/netInfoDiagnose")
        .buildUpon()
        .apply {
            // A null, empty or blank stackMsg adds no query parameter; otherwise it is appended
            // encoded.
            stackMsg?.takeIf { it.isNotBlank() }
                ?.let {
                    appendQueryParameter("stackMsg", it)
                }
        }
        .build().toString()
}
