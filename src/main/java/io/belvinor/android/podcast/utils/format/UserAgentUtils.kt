/*
 * Builds a user agent from a fixed app part and the Android release.
 */
package io.belvinor.android.podcast.utils.format

import android.os.Build

object UserAgentUtils {

    val userAgent: String
        get() = "Xiaoyuzhou/2.16.0 Android/${Build.VERSION.RELEASE}"
}
