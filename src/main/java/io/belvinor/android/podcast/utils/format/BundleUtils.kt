/*
 * Reads a typed Parcelable from a Bundle, logging any failure and returning null instead.
 */
package io.belvinor.android.podcast.utils.format

import android.os.Bundle
import android.os.Parcelable
import io.belvinor.android.looker.Looker

inline fun <reified T : Parcelable> Bundle.getParcelable(key: String?): T? {
    return try {
        getParcelable(key)
    } catch (e: Exception) {
        Looker.logException(e)
        null
    }
}
